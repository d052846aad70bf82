/* Stand-in for the Oracle Integration Cloud adapter SDK: the host's logging service. */
package oracle.tip.tools.ide.adapters.cloud.api.service;

public interface LoggerService {
    enum Level { SEVERE, WARNING, INFO, FINE }

    void logFine(String message);

    void logInfo(String message);

    void logWarning(String message);

    void logSevere(String message);

    boolean isLevel(Level level);
}
