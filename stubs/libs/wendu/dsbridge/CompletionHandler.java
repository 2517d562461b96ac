// Stand-in for DSBridge (JS bridge, not served): how a bridge method answers the page.
package wendu.dsbridge;

/**
 * Only complete(T) is declared here; DSBridge's own CompletionHandler also has complete() and
 * setProgressData(T).
 */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
