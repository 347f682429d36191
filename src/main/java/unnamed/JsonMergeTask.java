/*
 * Merges an incoming list of entries into the caller's map of per-key value maps and records each
 * change in a JSON state object. mergeJson diffs the local values against incoming, copies
 * selected added entries, and merges entries found on both sides according to each key's
 * MergeChoice. Every change is stamped under state's "entries" with the store's short hash, the
 * request's creation time and the store's upload value. It then refreshes stamps for the diff's
 * second list, publishes the change count in counter, and, unless flag is set, records each of the
 * store's parts under "received". Checked exceptions from the JSON calls escape through
 * sneakyThrow.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonMergeTask
	implements FullTextListener
{
	public final IntHolder counter;
	public final ArrayList incoming;
	public final Set selectedKeys;
	public final HashMap choices;
	public final DictionaryStore store;
	public final AttestationRequest request;
	public final BoolHolder flag;

	public JsonMergeTask(IntHolder counter, ArrayList incoming, Set selectedKeys, HashMap choices, DictionaryStore store, AttestationRequest request, BoolHolder flag)
	{
		super();
		this.counter = counter;
		this.incoming = incoming;
		this.selectedKeys = selectedKeys;
		this.choices = choices;
		this.store = store;
		this.request = request;
		this.flag = flag;
	}

	@Override
	public final Object mergeJson(Object theValues, Object theState)
	{
		try {
			Map values = (Map) theValues;
			JSONObject state = (JSONObject) theState;
			// The caller's values map is changed in place, and the diff is taken before any
			// change.
			MergeMetadata diff = MergeHelpers.diff(values, this.incoming);

			DictionaryStore store = this.store;
			MultiWrapper identity = store.identity;
			// One stamp serves every record in this call: first is the author hash, second the
			// creation time, third the upload value.
			MergeMetadata stamp = new MergeMetadata(identity.getShortHash(), this.request.created, store.upload);

			BoolHolder flag = this.flag;
			boolean flagValue = flag.value;
			JSONObject entries = state.optJSONObject("entries");
			// A state without "entries" gets an empty object attached, so recordEntry and the
			// stamp refresh always have one to write into.
			if(entries == null) {
				entries = new JSONObject();
				state.put("entries", entries);
			}

			// Entries that were added
			ArrayList added = (ArrayList) diff.first;
			int addedSize = added.size();
			int changedCount = 0;
			int addedIndex = 0;
			while(addedIndex < addedSize) {
				MergeEntry entry = (MergeEntry) added.get(addedIndex);
				addedIndex++;
				String key = entry.key;
				// Only selected keys are copied and counted; recordEntry gets null as the previous
				// value since nothing existed locally.
				if(this.selectedKeys.contains(key)) {
					values.put(key, entry.remoteValues);
					MergeHelpers.recordEntry(flagValue, entries, stamp, key, null);
					changedCount++;
				}
			}

			// Entries present on both sides, merged according to the chosen side
			ArrayList updated = (ArrayList) diff.third;
			int updatedSize = updated.size();
			int updatedIndex = 0;
			while(updatedIndex < updatedSize) {
				MergeEntry entry = (MergeEntry) updated.get(updatedIndex);
				updatedIndex++;
				String key = entry.key;
				Map localValues = entry.localValues;
				MergeChoice choice = (MergeChoice) this.choices.get(key);
				MergeChoice mine = MergeChoice.MINE;
				// A key with no recorded choice defaults to MINE, and MINE skips the merge, so
				// such entries are neither changed nor counted.
				if(choice == null) {
					choice = mine;
				}

				if(choice != mine) {
					Set localKeys = localValues.keySet();
					ValueMap remoteValues = entry.remoteValues;
					Set remoteKeys = remoteValues.keySet();
					int remoteSize = ((ValueMapKeys) remoteKeys).getSize();
					// Local keys come first in their order, then remote keys not already present,
					// which fixes the key order of the merged map.
					LinkedHashSet allKeys = new LinkedHashSet<>(MapBuilder.capacity(localKeys.size() + remoteSize));
					allKeys.addAll(localKeys);
					Combinations.addAllTo(remoteKeys, allKeys);

					int capacity = MapBuilder.capacity(CollectionSizes.sizeOf(allKeys));
					LinkedHashMap merged = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
					Iterator keyIterator = allKeys.iterator();
					while(keyIterator.hasNext()) {
						Object keyObject = keyIterator.next();
						String name = (String) keyObject;
						String localValue = (String) localValues.get(name);
						// A missing value on either side becomes an empty string, so the blank
						// checks also cover absence.
						if(localValue == null) {
							localValue = "";
						}
						String remoteValue = (String) remoteValues.get(name);
						if(remoteValue == null) {
							remoteValue = "";
						}

						// Per key, a blank remote keeps the local value and a non-blank remote
						// fills a blank local. When both are non-blank, THEIRS takes the remote
						// value and any other choice joins differing values, so "a" and "b" give
						// "a / b", while equal values stay "a".
						if(!StringSplitter.isBlank(remoteValue)) {
							if(!StringSplitter.isBlank(localValue)) {
								if(choice != mine) {
									if(choice != MergeChoice.THEIRS) {
										if(!localValue.equals(remoteValue)) {
											localValue = DescriptorUtil.concat(localValue, " / ", remoteValue);
										}
									}
									else {
										localValue = remoteValue;
									}
								}
							}
							else {
								localValue = remoteValue;
							}
						}

						merged.put(keyObject, localValue);
					}

					// Blank results are dropped, so a key blank on both sides disappears.
					AbstractMap nonBlank = new LinkedHashMap<>();
					for(Map.Entry mergedEntry : (Set<Map.Entry>) merged.entrySet()) {
						if(!StringSplitter.isBlank((String) mergedEntry.getValue())) {
							nonBlank.put(mergedEntry.getKey(), mergedEntry.getValue());
						}
					}

					// Map equality ignores key order, so reordering alone is no change;
					// recordEntry receives the previous local values.
					if(!nonBlank.equals(localValues)) {
						values.put(key, nonBlank);
						MergeHelpers.recordEntry(flagValue, entries, stamp, key, localValues);
						changedCount++;
					}
				}
			}

			// Refresh the timestamps of entries written by this author
			ArrayList kept = (ArrayList) diff.second;
			int keptSize = kept.size();
			int keptIndex = 0;
			while(keptIndex < keptSize) {
				Object item = kept.get(keptIndex);
				keptIndex++;
				JSONObject record = entries.optJSONObject(((MergeEntry) item).key);
				if(record != null) {
					// Only a record whose author equals the stamp's hash gets created and upload
					// overwritten; keys with no record or another author are left alone.
					if(!ErrorLog.equal(record.optString("author"), (String) stamp.first)) {
						record = null;
					}
					if(record != null) {
						record.put("created", (String) stamp.second).put("upload", (String) stamp.third);
					}
				}
			}

			// counter holds the added plus merged entries that changed; refreshed stamps are not
			// counted.
			this.counter.value = changedCount;
			if(!flag.value) {
				for(AttestationRequest part : (List<AttestationRequest>) store.parts) {
					String author = identity.getShortHash();
					int partIndex = part.part;
					String partKey = part.key;
					JSONObject received = state.optJSONObject("received");
					if(received == null) {
						received = new JSONObject();
						state.put("received", received);
					}

					JSONObject record = received.optJSONObject(partKey);
					// A record by another author is replaced by a fresh one with this author and
					// an empty parts array; a record by this author is reused, keeping its earlier
					// part numbers.
					if(record != null && !ErrorLog.equal(record.optString("author"), author)) {
						record = null;
					}
					if(record == null) {
						record = new JSONObject().put("author", author).put("parts", new JSONArray());
					}

					// title, created and total are overwritten on every call, even for a reused
					// record.
					record.put("title", part.title).put("created", part.created).put("total", part.total);
					JSONArray parts = record.getJSONArray("parts");
					IndexIterable range = MathUtils.range(0, parts.length());

					// Add the part number only if it is not listed yet
					boolean present = false;
					// For example, parts [0, 2] with partIndex 2 find a match and change nothing,
					// while partIndex 1 appends to give [0, 2, 1].
					if(!((Object) range instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
						IndexIterator indices = (IndexIterator) range.iterator();
						while(indices.hasMore) {
							if(parts.getInt(indices.nextInt()) == partIndex) {
								present = true;
								break;
							}
						}
					}
					if(!present) {
						parts.put(partIndex);
					}

					received.put(partKey, record);
				}
			}

			return Boolean.TRUE;
		}
		catch(Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
