/*
 * Builds the home screen from a fixed array of five MenuEntry cards. It hands them to a ViewPager2
 * through an anonymous FragmentStateAdapter, which makes a CardFragment for a position from that
 * position and its entry. The first four entries carry the activity class their card opens; the
 * fifth passes true in that place.
 */
package co.ixnora.realgamepad.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import co.ixnora.realgamepad.R;
import co.ixnora.realgamepad.binding.GamepadPagerBinding;
import co.ixnora.realgamepad.binding.GamepadPagerBindingImpl;
import co.ixnora.realgamepad.fragments.CardFragment;
import co.ixnora.realgamepad.model.MenuEntry;

/**
 * The home screen: a pager of cards, one for each screen of the app, and the locked pro card.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.gamepad_pager, null);
        GamepadPagerBinding binding = new GamepadPagerBindingImpl(null, root);
        setContentView(root);

        // Array order is pager order. The tests reach cards by position through Screens, so
        // reordering the entries changes which card those positions find.
        final MenuEntry[] cards = {
                new MenuEntry(getString(R.string.gamepad_title), getString(R.string.gamepad_description),
                        R.drawable.card_gamepad, GamePadActivity.class),
                new MenuEntry(getString(R.string.settings_title), getString(R.string.settings_description),
                        R.drawable.card_settings, SettingsActivity.class),
                new MenuEntry(getString(R.string.button_mapping_title), getString(R.string.button_mapping_description),
                        R.drawable.card_button_mapping, ButtonMappingActivity.class),
                new MenuEntry(getString(R.string.info_title), getString(R.string.info_description),
                        R.drawable.card_info, InfoActivity.class),
                new MenuEntry(getString(R.string.pro_title), getString(R.string.pro_description),
                        R.drawable.card_pro, true)
        };
        binding.gamepadPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The pager asks only for positions 0 to getItemCount() - 1, which keeps the index
                // inside the array; for example, position 4 is the pro card.
                return CardFragment.newInstance(position, cards[position]);
            }

            @Override
            public int getItemCount() {
                // Five, the count that HomeTest checks.
                return cards.length;
            }
        });
    }
}
