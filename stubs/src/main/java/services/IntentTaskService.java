// Declaration for library-copy code (firebase-messaging EnhancedIntentService internal); no app job reaches it.
package services;

import android.app.Service;
import android.content.Intent;

public abstract class IntentTaskService extends Service {
    public abstract void finishTask(Intent intent);
}
