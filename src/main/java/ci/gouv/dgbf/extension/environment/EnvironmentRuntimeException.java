/*
 * Unchecked, message-only exception that Executor throws when no supported environment matches.
 */
package ci.gouv.dgbf.extension.environment;

import java.io.Serializable;

public class EnvironmentRuntimeException extends RuntimeException implements Serializable {

    public EnvironmentRuntimeException(String message) {
        super(message);
    }

}
