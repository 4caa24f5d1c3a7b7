package com.beldemex.publics.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the publics module's fragments.
 */
public class BaseFragment extends Fragment {
}
