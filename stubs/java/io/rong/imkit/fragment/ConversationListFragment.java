// Stand-in for RongCloud IMKit's conversation list screen (io.rong.imkit).
package io.rong.imkit.fragment;

import androidx.fragment.app.Fragment;

public class ConversationListFragment extends Fragment {
}
