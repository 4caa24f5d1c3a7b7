package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldemex.gangqin.bean.lzy.MidiInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MidiInfoDbTest {

    @Test
    public void favouriteSongIsAddedFoundListedAndDeleted() {
        MidiInfoDb db = new MidiInfoDb(RuntimeEnvironment.getApplication());
        long id = db.insertMidiInfo(new MidiInfoBean("song", "mid/song.mid", 1200L, 2));
        assertTrue(id > 0);

        MidiInfoBean found = db.findByName("song");
        assertEquals("mid/song.mid", found.getPath());
        assertEquals(1200L, found.getDuration());
        assertEquals(2, found.getLevel());
        assertEquals(id, found.getId());
        assertNull(db.findByName("other"));

        List<MidiInfoBean> all = db.getAll();
        assertEquals(1, all.size());
        assertEquals("song", all.get(0).getName());

        db.deleteById(found.getId());
        assertNull(db.findByName("song"));
        assertTrue(db.getAll().isEmpty());
    }
}
