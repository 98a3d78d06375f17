// Alias: R8 name of com.google.firebase.Timestamp, kept as its base type for the fields and casts that use it.
package I2;

import java.util.Date;

public abstract class q_2 {
    public abstract Date toDate();
}
