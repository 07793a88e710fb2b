import java.util.Vector;

/**
 * Sends a TimerEvent to its TimerListeners every given number of milliseconds from its creation.
 * The thread is a daemon, so it does not keep the program alive.
 */
class MyTimer extends Thread
{
    private Vector listeners = new Vector();
    private int interval;
    public MyTimer(int interval){
    this.interval=interval;
    setDaemon(true);
    start();
    }
    public void addTimerListener(TimerListener tl){
    listeners.addElement(tl);
    }
    public void run(){
    long next=System.currentTimeMillis();
    while(true){
        next+=interval;
        try{
            long wait=next-System.currentTimeMillis();
            if(wait>0) sleep(wait);
        }catch(InterruptedException e){
            return;
        }
        TimerEvent te=new TimerEvent(this);
        for(int i=0;i<listeners.size();i++)
            ((TimerListener)listeners.elementAt(i)).timeElapsed(te);
    }
    }
}
