import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The high scores, one "name&score" record each in a MIDP record store; a store that cannot be
 * opened holds no records.
 */
public class ScoreStore {
	RecordStore store;

	public ScoreStore(String name){
		try{
			store = RecordStore.openRecordStore(name, true);
		}catch(RecordStoreException e){
			e.printStackTrace();
		}
	}
	public int getCount(){
		try{
			return store == null ? 0 : store.getNumRecords();
		}catch(RecordStoreException e){
			return 0;
		}
	}
	/**
	 * The record at index, counted from 0 (record id index + 1), decoded as UTF-8.
	 */
	public String getRecord(int index){
		try{
			return new String(store.getRecord(index + 1), "UTF-8");
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	public void close(){
		try{
			if(store != null)
				store.closeRecordStore();
		}catch(RecordStoreException e){
			e.printStackTrace();
		}
	}
}
