/*
 * Shows the note-creation choices as a vertical list inside an AlertDialog. Each choice's listener
 * is replaced by one that runs the original action and then dismisses the dialog. Because the
 * adapter looks up the listener when a row is tapped, the rows invoke the wrapped version.
 */
package com.elvitec.note.ui.dialog.createnote;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.R;
import com.elvitec.note.databinding.DialogCreateNoteBinding;

import java.util.List;

public class CreateNoteDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DialogCreateNoteBinding binding = DialogCreateNoteBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(R.string.create_new_note);

        List<CreateNoteBean> list = CreateNoteBean.getNoteList();
        // Close the dialog after each chosen action runs
        for (CreateNoteBean createNoteBean : list) {
            // The original listener is captured before setListener so the wrapper calls it and not
            // itself, which would recurse with no end.
            CreateNoteBean.Listener clickListener = createNoteBean.getListener();
            createNoteBean.setListener(() -> {
                clickListener.click();
                dismiss();
            });
        }
        // requireContext needs the fragment attached, which holds while onCreateDialog runs.
        CreateNoteAdapter adapter = new CreateNoteAdapter(requireContext(), list);
        binding.rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.rvList.setLayoutManager(layoutManager);

        // The inflated view is the whole dialog content and no buttons are added, so the dialog
        // closes through a chosen action or a normal cancel.
        return new AlertDialog.Builder(getActivity(), R.style.Theme_App)
                .setView(binding.getRoot())
                .create();
    }
}
