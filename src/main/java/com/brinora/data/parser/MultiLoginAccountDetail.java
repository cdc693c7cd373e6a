/*
 * Holds one account of a multi-account login answer as four strings, each fixed when the object is
 * built; MultiLoginResponse keeps a list of these.
 */
package com.brinora.data.parser;

/** One account of a multi-account login answer (RefineSearchParser code 3). */
public class MultiLoginAccountDetail {
    public final String MATRIID;
    public final String COMMUNITYID;
    public final String DOMAINNAME;
    public final String SALT;

    public MultiLoginAccountDetail(String MATRIID, String COMMUNITYID, String DOMAINNAME, String SALT) {
        this.MATRIID = MATRIID;
        this.COMMUNITYID = COMMUNITYID;
        this.DOMAINNAME = DOMAINNAME;
        this.SALT = SALT;
    }
}
