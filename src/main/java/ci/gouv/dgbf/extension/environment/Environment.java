/*
 * Gives each of the four environments a lowercase identifier and checks a string against one of
 * them. Matching is exact and case-sensitive, so "DEV" or null matches none. The configured
 * identifier is read from a system property first.
 */
package ci.gouv.dgbf.extension.environment;

public enum Environment {
    DEV("dev"),PREPROD("preprod"),PROD("prod"),DEBUG("debug");

    private final String identifier;

    Environment(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public static Boolean isDev(String identifier) {
        // equals is called on the constant's identifier, so a null argument yields false instead
        // of throwing.
        return DEV.identifier.equals(identifier);
    }

    public static Boolean isPreprod(String identifier) {
        return PREPROD.identifier.equals(identifier);
    }

    public static Boolean isProd(String identifier) {
        return PROD.identifier.equals(identifier);
    }

    public static Boolean isDebug(String identifier) {
        return DEBUG.identifier.equals(identifier);
    }

    /** The system property environment, else the environment variable ENVIRONMENT, else null. */
    public static String getIdentifierFromConfiguration() {
        String identifier = System.getProperty("environment");
        return identifier == null ? System.getenv("ENVIRONMENT") : identifier;
    }

}
