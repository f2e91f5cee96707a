/*
 * Carries one RecordModel as a BaseQuery. NoteViewModel.initRecordModelBean reads it back through
 * getItemNote.
 */
package com.elvitec.note.ui.note.draw;

import com.elvitec.note.base.BaseQuery;
import com.elvitec.note.bean.RecordModel;

public class NoteRecordQuery extends BaseQuery {
    private RecordModel itemNote;

    public NoteRecordQuery(RecordModel record) {
        this.itemNote = record;
    }

    public RecordModel getItemNote() {
        return itemNote;
    }

    public void setItemNote(RecordModel itemNote) {
        this.itemNote = itemNote;
    }
}
