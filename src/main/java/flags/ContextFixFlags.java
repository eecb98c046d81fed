package flags;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix, as the Hilt fragment bases name it. */
public final class ContextFixFlags {
  private ContextFixFlags() {
  }

  /** Whether Hilt's Fragment.getContext() fix is disabled (then getContext() keeps the wrapper after onDetach). */
  public static boolean isGetContextFixDisabled(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
