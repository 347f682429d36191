/*
 * Abstract list adapter over an android Cursor; subclasses create and fill views through newView
 * and bindView. Reads touch the cursor only while dataValid is set, and changeCursor keeps that
 * flag, rowIdColumn and the registered observers in step with the current cursor, closing any
 * cursor it replaces. getDropDownView casts this adapter to ObserverTarget for its layout and
 * inflater, so a subclass used for drop-downs must also be one.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

/** Адаптер списка поверх {@link Cursor}. */
public abstract class CursorAdapter extends BaseAdapter implements Filterable {

   public Cursor cursor;

   /** Курсор задан и пригоден для чтения. */
   public boolean dataValid;

   public boolean autoRequery;

   /** Индекс колонки с id строки. */
   public int rowIdColumn;

   public ChangeObserver changeObserver;

   public DataSetObserverAdapter dataSetObserver;

   public SuggestionsFilter filter;

   @Override
   public final int getCount() {
      // Zero whenever the data is invalid or no cursor is set, so the list shows nothing rather
      // than failing.
      return this.dataValid && this.cursor != null ? this.cursor.getCount() : 0;
   }

   /** Связывает view с текущей строкой [cursor]. */
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // dataValid alone guards here because changeCursor sets it true only together with a
      // non-null cursor. A position the cursor cannot reach, such as 5 on a three-row cursor, is
      // logged and yields null.
      if (this.dataValid) {
         if (this.cursor.moveToPosition(position)) {
            if (convertView == null) {
               // A supplied convertView is reused and only rebound; a new one is made only when
               // none is given.
               convertView = this.newView(parent);
            }

            this.bindView(convertView, this.cursor);
            return convertView;
         }
         Checks3.logError(SchemaBuilder.concat(position, "couldn't move cursor to position "));
         return null;
      }
      Checks3.logError("this should only be called when the cursor is valid");
      return null;
   }

   /** Как [getView], но новый view создаётся из разметки адаптера. */
   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      if (this.dataValid) {
         this.cursor.moveToPosition(position);
         if (convertView == null) {
            ObserverTarget adapter = (ObserverTarget) this;
            int layoutId = adapter.layoutId;
            convertView = adapter.inflater.inflate(layoutId, parent, false);
         }

         this.bindView(convertView, this.cursor);
         return convertView;
      } else {
         return null;
      }
   }

   /**
    * Создаёт новый view.
    */
   public abstract View newView(ViewGroup parent);

   /**
    * Заполняет переданный view данными текущей строки [cursor].
    */
   public abstract void bindView(View view, Cursor cursor);

   public abstract String convertToString(Cursor cursor);

   @Override
   public final Filter getFilter() {
      SuggestionsFilter filter = this.filter;
      // The filter is created on first request and reused for every later call.
      if (filter == null) {
         filter = new SuggestionsFilter();
         filter.cursorAdapter = this;
         this.filter = filter;
      }
      return filter;
   }

   @Override
   public final Object getItem(int position) {
      if (this.dataValid && this.cursor != null) {
         this.cursor.moveToPosition(position);
         // The cursor itself, moved to the row, is the item, so a later move changes what a caller
         // holding it sees.
         return this.cursor;
      } else {
         return null;
      }
   }

   @Override
   public final long getItemId(int position) {
      if (this.dataValid && this.cursor != null && this.cursor.moveToPosition(position)) {
         // The row id comes from the column found in changeCursor; 0 is returned when the data is
         // invalid or the position cannot be reached.
         return this.cursor.getLong(this.rowIdColumn);
      } else {
         return 0L;
      }
   }

   /**
    * Меняет курсор адаптера; прежний курсор закрывается.
    */
   public void changeCursor(Cursor cursor) {
      Cursor oldCursor = this.cursor;
      if (cursor == oldCursor) {
         // Passing the current cursor changes nothing and, with oldCursor cleared, closes nothing.
         oldCursor = null;
      } else {
         if (oldCursor != null) {
            // Observers are detached from the old cursor before being attached to the new one, so
            // the old cursor stops notifying this adapter.
            ChangeObserver cursorObserver = this.changeObserver;
            if (cursorObserver != null) {
               oldCursor.unregisterContentObserver(cursorObserver);
            }

            DataSetObserverAdapter dataSetObserver = this.dataSetObserver;
            if (dataSetObserver != null) {
               oldCursor.unregisterDataSetObserver(dataSetObserver);
            }
         }

         this.cursor = cursor;
         if (cursor != null) {
            ChangeObserver newCursorObserver = this.changeObserver;
            if (newCursorObserver != null) {
               cursor.registerContentObserver(newCursorObserver);
            }

            DataSetObserverAdapter dataSetObserver = this.dataSetObserver;
            if (dataSetObserver != null) {
               cursor.registerDataSetObserver(dataSetObserver);
            }

            this.rowIdColumn = cursor.getColumnIndexOrThrow("");
            this.dataValid = true;
            this.notifyDataSetChanged();
         } else {
            // With no cursor, rowIdColumn becomes -1 and listeners are told the data is
            // invalidated rather than changed.
            this.rowIdColumn = -1;
            this.dataValid = false;
            this.notifyDataSetInvalidated();
         }
      }

      if (oldCursor != null) {
         // The old cursor is closed only after the new one is in place and listeners are notified.
         oldCursor.close();
      }
   }
}
