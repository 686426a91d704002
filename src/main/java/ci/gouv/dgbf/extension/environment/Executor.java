/*
 * Runs the branch of a caller-supplied Executable that matches an environment identifier and
 * returns its result. Dev, preprod, prod and debug are tried in that order. After construction it
 * builds one message listing every Environment identifier, which is added to the
 * EnvironmentRuntimeException thrown when nothing matches. The shorter overloads supply a default
 * message and the identifier read from configuration.
 */
package ci.gouv.dgbf.extension.environment;

import ci.gouv.dgbf.extension.core.StringHelper;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.List;

@ApplicationScoped
public class Executor implements Serializable {

    @Inject StringHelper stringHelper;
    /**
     * Set once in listenPostConstruct and read only when an identifier is rejected.
     */
    String environmentsIdentifiersMessage;

    @PostConstruct
    void listenPostConstruct() {
        environmentsIdentifiersMessage = stringHelper().concatenate(
                List.of(Environment.values()).stream().map(e -> e.getIdentifier()).toList(),",", " ou ");
    }

    public <T> T execute(Class<T> resultClass,Executable<T> executable,String environmentIdentifier,String exceptionMessage){
        if(executable == null)
            throw new IllegalArgumentException("L'exécutable est obligatoire");
        // Boolean.TRUE.equals counts a null answer as no match, and the first check that answers
        // true wins.
        if(Boolean.TRUE.equals(Environment.isDev(environmentIdentifier)))
            return executable.executeWhenDev();
        if(Boolean.TRUE.equals(Environment.isPreprod(environmentIdentifier)))
            return executable.executeWhenPreprod();
        if(Boolean.TRUE.equals(Environment.isProd(environmentIdentifier)))
            return executable.executeWhenProd();
        if(Boolean.TRUE.equals(Environment.isDebug(environmentIdentifier)))
            return executable.executeWhenDebug();
        throw new EnvironmentRuntimeException(String.format(
                "%s car l'environnement <<%s>> n'est pas pris en charge. " +
                        "veuillez spécifier l'un des environnements suivants : %s",exceptionMessage,environmentIdentifier,environmentsIdentifiersMessage));
    }

    public <T> T execute(Class<T> resultClass,Executable<T> executable,String environmentIdentifier){
        return execute(resultClass,executable,environmentIdentifier,"Impossible d'exécuter");
    }

    public <T> T execute(Class<T> resultClass,Executable<T> executable){
        return execute(resultClass,executable,Environment.getIdentifierFromConfiguration());
    }

    /* Smart getter */

    StringHelper stringHelper(){
        // Creates a helper when injection left the field unset, for example when the class is
        // built with new.
        if(stringHelper == null)
            stringHelper = new StringHelper();
        return stringHelper;
    }

}
