/*
 * Database callback that either checks for stored events or loads a batch of them, picked by mode.
 * Mode 0 looks up the context id for the query and returns FALSE when none exists. Otherwise it
 * returns what readCursor yields for a one-row existence query on events. Any other mode loads up
 * to loadBatchSize events, first from the query's category and then from other categories until
 * the batch is full. It then fetches their metadata in one query and replaces each event that has
 * metadata with a copy that carries it.
 */
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import builders.EventDataBuilder;
import categories.EventCategory;
import consent.ConsentErrorListener;
import events.EventData;
import events.EventSpec;

public final class EventLoader implements DatabaseFunction {

    public final EventStore store;
    public final EventSpec query;
    public final int mode;

    public EventLoader(EventStore store, EventSpec query, int mode) {
        this.mode = mode;
        this.store = store;
        this.query = query;
    }

    @Override
    public Object apply(Object db) {
        switch (mode) {

            case 0:
                SQLiteDatabase database = (SQLiteDatabase) db;
                Long l = EventStore.findContextId(database, query);
                EventStore eventStore = store;
                if (l == null) {
                    return Boolean.FALSE;
                }

                // This query runs on the store's own database, not the one passed in; LIMIT 1
                // stops at the first match.
                return EventStore.readCursor(
                        eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{l.toString()}),

                        new com.applovin.exoplayer2.a.h_2(24));

            default:
                db = (SQLiteDatabase) db;
                EventStoreConfig eventStoreConfig = store.config;
                // Events of the requested category come first, capped at the batch size.
                ArrayList b = store.loadEvents((SQLiteDatabase) db, query, eventStoreConfig.loadBatchSize);
                // fill the remaining batch with events of the other categories
                for (EventCategory eventCategory : EventCategory.values()) {
                    if (eventCategory != query.category) {
                        int size = b.size();
                        // Example: with a batch size of 100 and 70 events loaded, the next
                        // category may add up to 30; once the room reaches 0, the loop stops.
                        int i = eventStoreConfig.loadBatchSize - size;
                        if (i > 0) {
                            b.addAll(store.loadEvents((SQLiteDatabase) db, query.withCategory(eventCategory), i));
                        } else {
                            break;
                        }
                    }
                }
                // Filled by the metadata cursor reader and keyed by event id, each value being a
                // Set of MetadataEntry.
                final HashMap metadataCache = new HashMap();

                // A comma goes only between ids, so ids 4, 7 and 9 give event_id IN (4,7,9).
                StringBuilder stringBuilder = new StringBuilder("event_id IN (");
                for (int i2 = 0; i2 < b.size(); i2++) {
                    stringBuilder.append(((StoredEvent) b.get(i2)).id);
                    if (i2 < b.size() - 1) {
                        stringBuilder.append(',');
                    }
                }
                stringBuilder.append(')');

                EventStore.readCursor(
                        ((SQLiteDatabase) db).query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null),

                        new ConsentErrorListener(metadataCache, 16)
                );

                // A ListIterator lets each rebuilt event replace the original at the same
                // position, so load order is kept.
                for (ListIterator itemListIterator = b.listIterator(); itemListIterator.hasNext(); ) {

                    StoredEvent storedEvent = (StoredEvent) itemListIterator.next();
                    // Events with no metadata rows stay in the list unchanged.
                    if (!metadataCache.containsKey(storedEvent.id)) {
                        continue;
                    }

                    EventDataBuilder eventDataBuilder = storedEvent.data.toBuilder();
                    long j = storedEvent.id;
                    Iterator iterator = ((Set) metadataCache.get(j)).iterator();
                    while (iterator.hasNext()) {

                        MetadataEntry metadataEntry = (MetadataEntry) iterator.next();
                        eventDataBuilder.addMetadata(metadataEntry.name, metadataEntry.value);
                    }

                    EventData eventData = eventDataBuilder.build();

                    // Same id and spec as before, with the data rebuilt to include the metadata.
                    StoredEvent storedEvent2 = new StoredEvent(j, storedEvent.spec, eventData);
                    itemListIterator.set(storedEvent2);
                }
                return b;
        }
    }
}
