/*
 * Shows one menu card built from a MenuEntry passed through the fragment arguments, and sends taps
 * either to an upgrade prompt or to the entry's own activity. newInstance packs the entry and a
 * position into a Bundle. onCreateView reads the entry back, fills in the background, title and
 * description, and picks one of two click listeners based on isEnabled. The unlocked listener
 * calls onCardClicked, which goes through openDetail using the card field set in onCreateView, so
 * openDetail needs onCreateView to have stored a non-null card.
 */
package co.ixnora.realgamepad.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import co.ixnora.realgamepad.R;
import co.ixnora.realgamepad.model.MenuEntry;

public class CardFragment extends Fragment {

    private MenuEntry card;
    private Intent launchIntent;

    /**
     * Passing data through setArguments lets the framework restore the Bundle when it re-creates
     * the fragment; the "card" key must match the lookup in onCreateView.
     */
    public static Fragment newInstance(int position, MenuEntry card) {
        Fragment fragment = new CardFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelable("card", card);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);

        LinearLayout cardView = view.findViewById(R.id.cardView);
        TextView title = view.findViewById(R.id.title);
        TextView edition = view.findViewById(R.id.edition);
        ConstraintLayout lockView = view.findViewById(R.id.lock);
        LinearLayout overlay = view.findViewById(R.id.overlay);

        // Get the arguments from bundle
        card = getArguments().getParcelable("card");

        // Without a card, the inflated layout is returned with its default contents and no click
        // listener.
        if (card != null) {

            // A background of 0 is treated as no resource, so the layout's own background stays;
            // otherwise the resource is decoded to a bitmap and stretched with Gravity.FILL across
            // the frame.
            if (card.getBackground() != 0) {
                // Set background
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), card.getBackground());
                BitmapDrawable backgroundDrawable = new BitmapDrawable(getResources(), bmp);
                backgroundDrawable.setGravity(Gravity.FILL);
                FrameLayout background = view.findViewById(R.id.framelayout);
                background.setBackground(backgroundDrawable);
            }
            // Set title, edition
            title.setText(card.getTitle());
            edition.setText(card.getDescription());

            View.OnClickListener clickListener;
            // When isEnabled returns true, the lock and overlay are made visible and a tap opens
            // the upgrade dialog; otherwise both keep their layout visibility and a tap opens the
            // entry's activity.
            if (card.isEnabled()) {
                lockView.setVisibility(View.VISIBLE);
                overlay.setVisibility(View.VISIBLE);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setTitle(R.string.upgrade_now);

                        alertDialog
                                .setMessage(R.string.upgrade_message)
                                .setPositiveButton(R.string.yes,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
                                                marketLaunch.setData(Uri.parse("https://play" +
                                                        ".google.com/store/apps/details?id" +
                                                        "=co.ixnora.realgamepad.pro"));
                                                // Limiting the intent to the store app's package
                                                // makes the store details page open in that app
                                                // instead of going through ordinary link resolution.
                                                marketLaunch.setPackage("com.android.vending");
                                                startActivity(marketLaunch);
                                            }
                                        });

                        // The empty handler gives the dialog a second button that only dismisses
                        // it.
                        alertDialog.setNegativeButton(R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });


                        alertDialog.create().show();
                    }
                };
            } else {
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCardClicked();
                    }
                };
            }
            cardView.setOnClickListener(clickListener);
        }
        return view;
    }

    /**
     * Reached from the unlocked card's click listener and forwards straight to openDetail.
     */
    public void onCardClicked() {
        openDetail();
    }

    public void openDetail() {
        // getActivityClass supplies the target screen; the intent is kept in launchIntent and then
        // started.
        launchIntent = new Intent(getContext(), card.getActivityClass());
        startActivity(launchIntent);
    }
}
