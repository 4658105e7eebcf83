package digitalread18.news.prajavani18;

// callback for delivering an asynchronously loaded result
public interface GetCallback<T> {
    /**
     * onSuccess carries the loaded value of type T; onFailure carries the exception that stopped
     * the load.
     */
    void onSuccess(T result);
    void onFailure(Exception e);
}
