/*
 * Defines an AWT event with id 7554 whose source is a MyTimer.
 */
import java.awt.AWTEvent;

class TimerEvent extends AWTEvent
{
    public static final int TIMER_EVENT=7554;
    public TimerEvent(MyTimer t){
    super(t,TIMER_EVENT);
    }
}
