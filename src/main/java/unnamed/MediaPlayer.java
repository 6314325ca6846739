/*
 * Declares playback controls; setDelay and post return a MediaPlayer, so calls can be chained.
 */
package unnamed;

public interface MediaPlayer {
    void pause();

    void resume();

    void setVolume(float volume);

    void stop();

    void reset();

    void release();

    MediaPlayer setDelay(int delay);

    MediaPlayer post(Runnable r);
}
