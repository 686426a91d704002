/*
 * Supplies one result-producing branch per environment for a caller to choose from.
 */
package ci.gouv.dgbf.extension.environment;

public interface Executable<T> {

    T executeWhenDev();

    T executeWhenPreprod();

    T executeWhenProd();

    T executeWhenDebug();

}
