// Library-copy declaration: R8 name of a Firestore internal that only MultiTypeHelper's copied code still names; it reads the map b.
package B0;

import java.util.HashMap;

public class h_2 {
    public HashMap b;
}
