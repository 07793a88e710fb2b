/*
 * Declares timeElapsed, the callback through which listeners receive TimerEvent objects.
 */
import java.util.EventListener;

interface TimerListener extends EventListener{
    //EventListener is superinterface
  public abstract void timeElapsed(TimerEvent te);
}
