// Adapter: R8 name of the fragment transaction (BackStackRecord); each member hands on to a FragmentTransaction from FragmentManager.beginTransaction().
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public final void i(Fragment fragment, int containerViewId) {
        transaction.replace(containerViewId, fragment);
    }

    public final void c() {
        transaction.addToBackStack(null);
    }

    public final int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
