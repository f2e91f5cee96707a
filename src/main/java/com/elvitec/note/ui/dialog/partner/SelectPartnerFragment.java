/*
 * A dialog that lets the user tick users and reports their codes. Every user is wrapped with one
 * shared selection relay and handed to SelectPartnerAdapter. On the positive button, the relay's
 * current list is read: an empty list shows a toast, and otherwise the listener receives the
 * codes. The negative button calls listener.negative and then dismisses.
 */
package com.elvitec.note.ui.dialog.partner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.elvitec.note.R;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.databinding.DialogCheckPartnerBinding;
import com.elvitec.note.ui.note.UserPickerBean;
import com.elvitec.note.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPartnerFragment extends DialogFragment {

    private static final String TAG = "SelectPartnerFragment";
    /**
     * The users are read only while the dialog is being built.
     */
    private final List<UserModels.UserModel> users;
    private final DialogListener listener;

    public SelectPartnerFragment(List<UserModels.UserModel> users, DialogListener listener) {
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DialogCheckPartnerBinding binding = DialogCheckPartnerBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(R.string.pick_friends);

        // Shared by all rows so every item sees the same set of selected codes
        BehaviorRelay<List<String>> selections = BehaviorRelay.createDefault(new ArrayList<>());
        // One picker bean per user, in the same order as users.
        List<UserPickerBean> pickerBeans = new ArrayList<>();
        for (UserModels.UserModel user : users) {
            pickerBeans.add(new UserPickerBean(selections, user));
        }
        SelectPartnerAdapter adapter = new SelectPartnerAdapter(requireContext());
        binding.rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.rvList.setLayoutManager(layoutManager);
        // The list is set after the adapter is attached, so the notify redraws the rows.
        adapter.setList(pickerBeans);

        return new AlertDialog.Builder(getActivity(), R.style.Theme_App)
                .setView(binding.getRoot())
                .setPositiveButton(getString(R.string.send_now), (dialog, which) -> {
                    // The relay starts with an empty list, and the rows mutate that same list, so
                    // getValue returns the ticked codes.
                    List<String> selectToUsers = selections.getValue();
                    // The toast appears, but AlertDialog buttons dismiss the dialog after their
                    // handler runs.
                    if (selectToUsers == null || selectToUsers.isEmpty()) {
                        ToastUtil.messageToast(requireContext(), getString(R.string.least_one));
                    } else {
                        // The listener receives the relay's live list, not a copy.
                        listener.positive(selectToUsers);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    listener.negative();
                    dialog.dismiss();
                })
                .create();
    }

    /**
     * The caller's callbacks: positive receives the selected codes, and negative signals cancel.
     */
    public interface DialogListener {
        void positive(List<String> partners);

        void negative();
    }
}
