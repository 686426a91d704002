package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.util.List;

@ApplicationScoped
public class StringHelper implements Serializable {

    /** Joins the strings with separator, but with lastSeparator before the last one. */
    public String concatenate(List<String> strings, String separator, String lastSeparator) {
        int last = strings.size() - 1;
        // With fewer than two strings this is a plain join; ["a","b","c"] with "," and " ou "
        // gives "a,b ou c".
        return last < 1 ? String.join(separator, strings)
                : String.join(separator, strings.subList(0, last)) + lastSeparator + strings.get(last);
    }

}
