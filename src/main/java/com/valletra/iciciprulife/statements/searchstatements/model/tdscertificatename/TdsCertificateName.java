package com.valletra.iciciprulife.statements.searchstatements.model.tdscertificatename;

/**
 * The "TdsCertificateName" block of the statements reply; the app reads none of its fields.
 */
public class TdsCertificateName {
}
