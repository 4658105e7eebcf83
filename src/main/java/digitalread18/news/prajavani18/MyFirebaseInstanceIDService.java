/*
 * Reacts to a refreshed instance ID token by reading the current token from FirebaseInstanceId and
 * passing it to sendRegistrationToServer.
 */
package digitalread18.news.prajavani18;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        String refreshToken = FirebaseInstanceId.getInstance().getToken();
        sendRegistrationToServer(refreshToken);
    }

    private void sendRegistrationToServer(String token){

    }
}
