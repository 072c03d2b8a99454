package com.example.qdbwl.grounding.module.notes.main;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.bean.Note;
import com.example.qdbwl.grounding.db.NoteDb;
import com.example.qdbwl.grounding.module.base.BaseActivity;
import com.example.qdbwl.grounding.module.base.BasePresenter;
import com.example.qdbwl.grounding.module.lock.verification.LockActivity;
import com.example.qdbwl.grounding.module.notes.edit.EditNoteActivity;
import com.example.qdbwl.grounding.module.notes.folder.FolderActivity;
import com.example.qdbwl.grounding.module.notes.folderList.FolderListFragment;
import com.example.qdbwl.grounding.widget.MyEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 笔记列表: the notes of the folder chosen in the drawer, newest first. A long press starts
 * selecting: the chosen notes can go to the recycle bin (from there, for good), to another
 * folder, or become private; private notes show only after the pattern lock.
 */
public class GroundingActivity extends BaseActivity<Object, BasePresenter<Object>> {
    static final int REQUEST_MOVE = 1;
    static final int REQUEST_LOCK = 2;
    RecyclerView mRvNoteList;
    TextView mTvToPrivacy;
    TextView mTvDelete;
    TextView mTvMove;
    FloatingActionButton mFabAdd;
    RelativeLayout mRlBottomBar;
    DrawerLayout mDrawer;
    private final List<Note> mNotes = new ArrayList<>();
    private final List<Long> mSelected = new ArrayList<>();
    private long mFolder = NoteDb.ALL;
    private final NoteAdapter mAdapter = new NoteAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grounding;
    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.openDrawer(GravityCompat.START);
            }
        });
        mRvNoteList.setLayoutManager(new LinearLayoutManager(this));
        mRvNoteList.setAdapter(mAdapter);
        mFabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GroundingActivity.this, EditNoteActivity.class).putExtra("folder_id", mFolder >= 0 ? mFolder : NoteDb.PRIMARY));
            }
        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFolder == NoteDb.RECYCLE) {
                    NoteDb.get(GroundingActivity.this).delete(mSelected);
                } else {
                    NoteDb.get(GroundingActivity.this).update(mSelected, "in_recycle", 1);
                }
                endSelecting();
            }
        });
        mTvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(GroundingActivity.this, FolderActivity.class).putExtra("choose", true), REQUEST_MOVE);
            }
        });
        mTvToPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteDb.get(GroundingActivity.this).update(mSelected, "is_private", 1);
                endSelecting();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    private void reload() {
        mNotes.clear();
        mNotes.addAll(NoteDb.get(this).notes(mFolder));
        mAdapter.notifyDataSetChanged();
        ((FolderListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_folder_list)).refresh(mFolder);
    }

    /** A row of the drawer was chosen; private notes first ask for the pattern. */
    public void choose(long folder) {
        mDrawer.closeDrawer(GravityCompat.START);
        if (folder == NoteDb.PRIVATE) {
            startActivityForResult(new Intent(this, LockActivity.class), REQUEST_LOCK);
            return;
        }
        mFolder = folder;
        endSelecting();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_MOVE) {
            NoteDb.get(this).update(mSelected, "folder_id", data.getLongExtra("folder_id", NoteDb.PRIMARY));
            endSelecting();
        } else if (requestCode == REQUEST_LOCK) {
            mFolder = NoteDb.PRIVATE;
            endSelecting();
        }
    }

    private void endSelecting() {
        mSelected.clear();
        mRlBottomBar.setVisibility(View.GONE);
        mFabAdd.show();
        reload();
    }

    private void toggle(Note note) {
        if (!mSelected.remove(note.id)) {
            mSelected.add(note.id);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (!mSelected.isEmpty()) {
            endSelecting();
        } else if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Note note = mNotes.get(position);
            String text = MyEditText.MARKER.matcher(note.content).replaceAll("[图片]").trim();
            ((TextView) holder.itemView.findViewById(R.id.tv_note_content)).setText(text.split("\n")[0]);
            ((TextView) holder.itemView.findViewById(R.id.tv_note_time)).setText(format.format(new Date(note.modified)));
            holder.itemView.setBackgroundColor(mSelected.contains(note.id) ? Color.rgb(210, 225, 250) : Color.WHITE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelected.isEmpty()) {
                        startActivity(new Intent(GroundingActivity.this, EditNoteActivity.class).putExtra("note_id", note.id));
                    } else {
                        toggle(note);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mSelected.isEmpty()) {
                        mRlBottomBar.setVisibility(View.VISIBLE);
                        mFabAdd.hide();
                    }
                    toggle(note);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return mNotes.size();
        }
    }
}
