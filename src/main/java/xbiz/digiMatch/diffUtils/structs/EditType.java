package xbiz.digiMatch.diffUtils.structs;

/**
 * The kind of an edit operation or opcode.
 */
public enum EditType {
    EQUAL,
    REPLACE,
    INSERT,
    DELETE
}
