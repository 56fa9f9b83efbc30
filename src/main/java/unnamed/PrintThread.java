package unnamed;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints on its own thread, as PrintPreviewPanel.printNow does in the
 * foreground, and marks the panel as no longer busy when done.
 */
class PrintThread extends Thread {
    private PrintPreviewPanel panel;
    private PrinterJob printerJob;
    private PrintablePageable pageable;

    /** The PrinterJob already holds the pages, job name and copies. */
    PrintThread(PrintPreviewPanel panel, PrinterJob printerJob, PrintablePageable pageable) {
        this.panel = panel;
        this.printerJob = printerJob;
        this.pageable = pageable;
    }

    public void run() {
        boolean printIt = true;
        try {
            if(panel.getCopies() > 0 && pageable.getNumberOfPages() > 0) {
                if(panel.isAskBeforePrint()) {
                    synchronized(PrintLayout.lock) {
                        PrintLayout.configureFromJob(printerJob);
                        printIt = printerJob.printDialog();
                    }
                    panel.setRepaintEnabled(printIt);
                }
                if(printIt) {
                    synchronized(PrintLayout.lock) {
                        PrintLayout.configureFromJob(printerJob);
                        printerJob.print();
                    }
                }
            }
        }
        catch(PrinterException ex) {
            ex.printStackTrace();
        }
        finally {
            panel.setBusy(false);
            panel.setCurrentPage(0);
        }
    }
}
