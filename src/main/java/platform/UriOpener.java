/*
 * Opens a URI given as a string.
 */
package platform;

public interface UriOpener {
    void openUri(String uri);
}
