package com.example.qdbwl.grounding.module.notes.folderList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.adapter.RvEditFolderAdapter;
import com.example.qdbwl.grounding.bean.Folder;
import com.example.qdbwl.grounding.db.NoteDb;
import com.example.qdbwl.grounding.module.notes.folder.FolderActivity;
import com.example.qdbwl.grounding.module.notes.main.GroundingActivity;
import com.example.qdbwl.grounding.module.setting.main.SettingMainActivity;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The drawer: all notes, the primary folder, the user's folders, the recycle bin and the private
 * notes, with their counts; the chosen one is marked. A choice goes to GroundingActivity. Below
 * them, rows to the folder editor and to the settings.
 */
public class FolderListFragment extends Fragment implements IFolderListView<Folder> {
    RecyclerView mRvNoteFolder;
    LinearLayout mLlToSetting;
    private Unbinder mUnbinder;
    private final RvEditFolderAdapter mAdapter = new RvEditFolderAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRvNoteFolder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEditable(false);
        mAdapter.setOnFolderClickListener(new RvEditFolderAdapter.OnFolderClickListener() {
            @Override
            public void onItemClick(int position) {
                ((GroundingActivity) getActivity()).choose(mAdapter.getFolders().get(position).id);
            }

            @Override
            public void onEditClick(int position) {
            }
        });
        mRvNoteFolder.setAdapter(mAdapter);
        mLlToSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingMainActivity.class));
            }
        });
        view.findViewById(R.id.ll_folder_list_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FolderActivity.class));
            }
        });
        return view;
    }

    private static Folder row(long id, String name, int count) {
        Folder folder = new Folder();
        folder.id = id;
        folder.name = name;
        folder.noteCount = count;
        return folder;
    }

    /** Reads the rows and their counts again (none marked) and marks the chosen one. */
    public void refresh(long chosen) {
        NoteDb db = NoteDb.get(getActivity());
        List<Folder> rows = mAdapter.getFolders();
        rows.clear();
        rows.add(row(NoteDb.ALL, "全部", 0));
        rows.add(row(NoteDb.PRIMARY, "默认", db.count(NoteDb.PRIMARY)));
        rows.addAll(db.folders());
        rows.add(row(NoteDb.RECYCLE, "回收站", db.count(NoteDb.RECYCLE)));
        rows.add(row(NoteDb.PRIVATE, "私密", db.count(NoteDb.PRIVATE)));
        setAllNoteCount(db.count(NoteDb.ALL));
        if (chosen == NoteDb.ALL) {
            choiceItemAll();
        } else if (chosen == NoteDb.PRIMARY) {
            choiceItemPrimary();
        } else if (chosen == NoteDb.RECYCLE) {
            choiceItemRecycleBin();
        } else {
            mark(chosen, true);
        }
    }

    private void mark(long id, boolean chosen) {
        List<Folder> rows = mAdapter.getFolders();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).id == id) {
                rows.get(i).selected = chosen;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAllNoteCount(int count) {
        mAdapter.getFolders().get(0).noteCount = count;
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void choiceItemRecycleBin() {
        mark(NoteDb.RECYCLE, true);
    }

    @Override
    public void unChoiceItemRecycleBin() {
        mark(NoteDb.RECYCLE, false);
    }

    @Override
    public void choiceItemAll() {
        mark(NoteDb.ALL, true);
    }

    @Override
    public void unChoiceItemAll() {
        mark(NoteDb.ALL, false);
    }

    @Override
    public void choiceItemPrimary() {
        mark(NoteDb.PRIMARY, true);
    }

    @Override
    public void unChoiceItemPrimary() {
        mark(NoteDb.PRIMARY, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
