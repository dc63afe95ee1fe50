package evnovik.ocrlibrary;

/**
 * The document detector that DocDetectCheckTask (its timer check) and DocDetectLineComparator
 * (its ordering of SingleLines) belong to. They reach it only through LibApplication ids, so it
 * has no members of its own here.
 */
class DocDetect {
}
