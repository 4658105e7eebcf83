/*
 * Callback contract for reporting either success or failure with an exception.
 */
package digitalread18.news.prajavani18;

public interface PutCallback {
    void onSuccess();
    void onFailure(Exception e);
}
