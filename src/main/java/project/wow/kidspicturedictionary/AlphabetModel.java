/*
 * Holds one word entry as plain strings filled through setters; only word, image and record_sound
 * can be read back, so ID, category, sentence and sound are stored here but never returned by this
 * class.
 */
package project.wow.kidspicturedictionary;

/**
 * One word row of tbl_items, filled by DataBaseHelper.
 */
public class AlphabetModel {
    private String ID;
    private String word;
    private String category;
    private String sentence;
    private String sound;
    private String image;
    /**
     * Stays null until setRecord_sound is called, like every field here, since there is no
     * constructor that sets values.
     */
    private String record_sound;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRecord_sound() {
        return record_sound;
    }

    public void setRecord_sound(String record_sound) {
        this.record_sound = record_sound;
    }
}
