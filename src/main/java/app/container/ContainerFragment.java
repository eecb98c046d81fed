package app.container;

import androidx.fragment.app.Fragment;

/**
 * Fragment named only by the Hilt fragment component (ContainerFragmentComponent); it has no members to inject and
 * no screen uses it.
 */
public class ContainerFragment extends Fragment {
}
