// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which needs Google Play services, a
// configured Firebase project and Google's servers: topics are kept on this device only.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** The topics this device is subscribed to. */
    public final Set<String> subscribedTopics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        subscribedTopics.add(topic);
        // The task is already complete here; the task Firebase returns completes only once the
        // subscription is done.
        return Tasks.forResult(null);
    }
}
