/*
 * Wraps the shared KeyWordFilter instance, passing subjects to its filter_jk with fixed arguments
 * or to its search filter.
 */
package au.com.symevel.torvonex.userspost;

public class WordFilter {
    public KeyWordFilter kwf;
    public WordFilter(){
        kwf = KeyWordFilter.getInstance();
    }

    public String filter_jk_info(String subject) {
        return kwf.filter_jk(subject, "0", "0", "<mgc>", "</mgc>", "<mgc>", "</mgc>");
    }

    public String filter_search(String subject){
        return kwf.filter_search(subject);
    }
}
