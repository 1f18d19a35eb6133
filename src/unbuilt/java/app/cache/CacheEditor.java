/*
 * Tracks one in-progress edit of a cache entry and settles it, under the cache's lock, by
 * committing, aborting or detaching it. The two constructors give the same fields two shapes. With
 * a StateController the editor holds an AtomicReference and an AtomicMarkableReference around a
 * SizedBuffer; with a DiskCache it holds a CacheEntry and a per-value written flag array. abort,
 * commit, detach and newSource all cast to the DiskCache shape, so on an editor built from a
 * StateController they throw ClassCastException.
 */
package app.cache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.CallbackAction;
import disk.CacheEntry;
import disk.DiskCache;
import disk.GuardedSink;
import fs.FileStore;
import sink.DataSink;
import sink.DiscardingSink;
import sink.OutputSink;
import state.StateController;
import util.Checks;

public final class CacheEditor {
    public final Object cache;       // StateController ou DiskCache
    public final Serializable written; // AtomicReference<Object> ou boolean[]
    /**
     * This flag is set by abort or commit; after that, both methods and newSource throw instead of
     * acting again.
     */
    public boolean closed;
    public final Object entry;       // AtomicMarkableReference<SizedBuffer> ou CacheEntry

    public CacheEditor(StateController controller, boolean entryPresent) {
        this.cache = controller;
        this.written = new AtomicReference<Object>(null);
        // In the StateController shape, closed starts out equal to entryPresent instead of false,
        // and the buffer is 8192 bytes when an entry is present, else 1024.
        this.closed = entryPresent;
        int size = entryPresent ? 8192 : 1024;
        SizedBuffer initial = new SizedBuffer(size);
        this.entry = new AtomicMarkableReference<>(initial, false);
    }

    public void abort() {
        CacheEditor editor = this;
        DiskCache diskCache = (DiskCache)cache;
        synchronized(diskCache) {
            // An editor can finish only once, so a second abort or commit throws
            // IllegalStateException.
            if (editor.closed) {
                throw new IllegalStateException("Check failed.".toString());
            } else {
                // The edit is completed only if this editor still owns the entry; if ownership has
                // moved on, the editor is just marked closed.
                if (Checks.areEqual(((CacheEntry)editor.entry).currentEditor, editor)) {
                    ((DiskCache)editor.cache).completeEdit(editor, false);
                }
                editor.closed = true;
            }
        }
    }

    public void commit() {
        CacheEditor editor = this;
        DiskCache diskCache = (DiskCache)cache;
        synchronized(diskCache) {
            if (editor.closed) {
                throw new IllegalStateException("Check failed.".toString());
            } else {
                // This is the same ownership check as abort, but completeEdit gets true here where
                // abort passes false.
                if (Checks.areEqual(((CacheEntry)editor.entry).currentEditor, editor)) {
                    ((DiskCache)editor.cache).completeEdit(editor, true);
                }

                editor.closed = true;
            }
        }
    }

    /**
     * Unlike abort and commit, detach takes no lock itself and does not check or set closed.
     */
    public void detach() {
        CacheEntry entry = (CacheEntry)this.entry;
        if (Checks.areEqual(entry.currentEditor, this)) {
            DiskCache controller = (DiskCache)cache;
            // When completesOnDetach is set, the edit is finished at once with false; otherwise
            // the entry is only flagged detached and this editor remains its currentEditor.
            if (controller.completesOnDetach) {
                ((DiskCache)cache).completeEdit(this, false);
            } else {
                ((CacheEntry)entry).detached = true;
            }
        }
    }

    public DataSink newSource(int index) {
        DiskCache controller = (DiskCache)cache;
        synchronized(controller) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.".toString());
            } else {
                // An editor that no longer owns the entry gets a DiscardingSink instead of a sink
                // on the entry's file.
                if (!Checks.areEqual(((CacheEntry)this.entry).currentEditor, this)) {
                    return new DiscardingSink();
                }

                // For an entry that is not yet readable, the index is recorded in written; the
                // index must be below valueCount or the array store throws.
                if (!((CacheEntry)this.entry).readable) {
                    boolean[] wr = (boolean[])this.written;
                    Checks.checkNotNull(wr);
                    wr[index] = true;
                }

                // Despite the local name clean, the file comes from dirtyFiles, so the sink opens
                // the entry's dirty file for this index.
                File clean = (File)((CacheEntry)this.entry).dirtyFiles.get(index);
                OutputSink raw;
                try {
                    raw = ((FileStore)controller.fileStore).openSink(clean);
                } catch (FileNotFoundException e) {
                    return new DiscardingSink();
                }

                // The GuardedSink pairs the raw sink with a CallbackAction of variant 10 that
                // holds the cache and this editor.
                return new GuardedSink(raw, new CallbackAction(10, controller, this));
            }
        }
    }

    public CacheEditor(DiskCache controller, CacheEntry entryRef) {
        Checks.checkNotNullParameter(controller, "this$0");
        this.cache = controller;
        this.entry = entryRef;
        // written is allocated with valueCount slots only for entries that are not readable, which
        // matches newSource touching it only in that case.
        if (entryRef.readable) {
            this.written = null;
        } else {
            this.written = new boolean[controller.valueCount];
        }
    }
}
