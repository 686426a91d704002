/*
 * Starts one CDI SE container for the class and checks that the executor runs the branch for an
 * explicit or configured identifier. It also checks that unknown, null or missing inputs are
 * rejected with set messages. Each branch returns its own identifier, so the result shows which
 * branch ran.
 */
package ci.gouv.dgbf.extension.environment;

import static org.junit.jupiter.api.Assertions.*;

import jakarta.enterprise.inject.se.SeContainer;
import jakarta.enterprise.inject.se.SeContainerInitializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class ExecutorTest {

    /**
     * Created when the class loads and shared by every test; it is closed only after all tests
     * finish.
     */
    static final SeContainer CONTAINER = SeContainerInitializer.newInstance().initialize();
    static final Executor EXECUTOR = CONTAINER.select(Executor.class).get();
    static final Executable<String> BRANCHES = new Executable<>() {
        public String executeWhenDev() { return "dev"; }
        public String executeWhenPreprod() { return "preprod"; }
        public String executeWhenProd() { return "prod"; }
        public String executeWhenDebug() { return "debug"; }
    };
    /**
     * Shared tail of both rejection messages, naming the accepted identifiers.
     */
    static final String LIST = "veuillez spécifier l'un des environnements suivants : dev,preprod,prod ou debug";

    @AfterAll
    static void close() {
        CONTAINER.close();
    }

    @Test
    void runsTheBranchOfEachIdentifier() {
        for(String identifier : new String[] {"dev","preprod","prod","debug"})
            assertEquals(identifier, EXECUTOR.execute(String.class, BRANCHES, identifier));
    }

    @Test
    void runsTheBranchOfTheConfiguredEnvironment() {
        // The property is read before the ENVIRONMENT variable; clearing it in finally keeps it
        // from reaching other tests.
        System.setProperty("environment", "preprod");
        try {
            assertEquals("preprod", EXECUTOR.execute(String.class, BRANCHES));
        } finally {
            System.clearProperty("environment");
        }
    }

    @Test
    void refusesAnUnknownOrNullEnvironment() {
        assertEquals("Impossible d'exécuter car l'environnement <<test>> n'est pas pris en charge. " + LIST,
                assertThrows(EnvironmentRuntimeException.class, () -> EXECUTOR.execute(String.class, BRANCHES, "test")).getMessage());
        // Here the fourth argument is expected to replace the message's opening words, and the
        // null identifier is expected to appear as <<null>>.
        assertEquals("Échec car l'environnement <<null>> n'est pas pris en charge. " + LIST,
                assertThrows(EnvironmentRuntimeException.class, () -> EXECUTOR.execute(String.class, BRANCHES, null, "Échec")).getMessage());
    }

    @Test
    void refusesAMissingExecutable() {
        assertEquals("L'exécutable est obligatoire",
                assertThrows(IllegalArgumentException.class, () -> EXECUTOR.execute(String.class, null, "dev")).getMessage());
    }

}
