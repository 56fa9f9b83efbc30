package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Print layout that holds page geometry and header and footer decorations,
 * together with a key check for activation.
 */
public class PrintLayout
{
    private static final int POINTS_PER_INCH = 72;

    /** Portrait orientation constant */
    public static final int PORTRAIT = PageFormat.PORTRAIT;

    /** Landscape orientation constant */
    public static final int LANDSCAPE = PageFormat.LANDSCAPE;

    /** No border around section */
    public static final int BORDER_NONE = 0;

    /** Single separator line only */
    public static final int BORDER_TOP = 1;

    /** Full border around section */
    public static final int BORDER_BOX = 2;

    public static final int SECTION_LEFT = 0;

    public static final int SECTION_CENTER = 1;

    public static final int SECTION_RIGHT = 2;

    public static final int UNSET = -1;

    private double leftMargin;
    private double rightMargin;
    private double topMargin;
    private double bottomMargin;
    private double lineSpacing;
    private double sectionSpacing;
    private int orientation;
    private double scale;
    /** Header and footer decoration slots, one per section index */
    private Object[] headerRight;
    private Object[] headerCenter;
    private Object[] headerLeft;
    private Object[] footerLeft;
    private Object[] footerCenter;
    private Object[] footerRight;
    private int[] headerBorders;
    private int[] footerBorders;
    private Font[] headerFonts;
    private Font[] footerFonts;
    private long revision;
    private DecorationSource decorationSource;

    public static PrintLayout defaultLayout = new PrintLayout();
    public static Object lock = new Object();
    private static double defaultLeftMargin;
    private static double defaultRightMargin;
    private static double defaultTopMargin;
    private static double defaultBottomMargin;
    private static double paperWidth;
    private static double paperHeight;
    private static boolean headerFooterEnabled;
    public static Date currentDate = null;
    public static String[] keyNames = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    public static Hashtable keyIndex = new Hashtable();

    public static long checkValue = 1;
    public static long expectedValue = 4394407462734848467L;
    public static boolean printerUnsupported;
    public static int pageCount = 1;
    private JLabel measureLabel;
    private PropertyChangeSupport changeSupport;

    private static String[] propertyNames = new String[] {
            joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars("")),
            joinChars(splitChars("")), joinChars(splitChars("")),
            joinChars(splitChars("")),
            joinChars(splitChars("")),
            joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars("")),
            joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars("")),
            joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars("")),
            joinChars(splitChars("")),
            joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars("")),
            joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars("")),
            joinChars(splitChars("")), joinChars(splitChars("")), joinChars(splitChars(""))
    };

    static {
        defaultLayout.leftMargin = 0.0;
        defaultLayout.rightMargin = 0.0;
        defaultLayout.topMargin = 0.0;
        defaultLayout.bottomMargin = 0.0;
        defaultLayout.lineSpacing = 9;
        defaultLayout.sectionSpacing = 9;
        defaultLayout.scale = 1;
        defaultLayout.orientation = PORTRAIT;
        defaultLayout.headerRight[SECTION_LEFT] =
            defaultLayout.headerRight[SECTION_CENTER] = mixText(joinChars(splitChars("")));
        defaultLayout.headerCenter[SECTION_LEFT] =
            defaultLayout.headerCenter[SECTION_CENTER] = mixText(joinChars(splitChars("")));
        defaultLayout.headerLeft[SECTION_LEFT] =
            defaultLayout.headerLeft[SECTION_CENTER] = mixText(joinChars(splitChars("")));
        defaultLayout.footerLeft[SECTION_LEFT] =
            defaultLayout.footerLeft[SECTION_CENTER] = mixText(joinChars(splitChars("")));
        String prop;
        try {
            Locale locale = Locale.getDefault();
            ResourceBundle bundle = ResourceBundle.getBundle(mixText(joinChars(splitChars(""))), locale);
            prop = bundle.getString(mixText(joinChars(splitChars(""))));
            prop = prop.substring(1, prop.length() - 1);
        } catch (Exception e) {
            prop = mixText(joinChars(splitChars("")));
        }
        defaultLayout.footerCenter[SECTION_LEFT] =
            defaultLayout.footerCenter[SECTION_CENTER] = (prop + mixText(propertyNames[17]));
        defaultLayout.footerRight[SECTION_LEFT] =
            defaultLayout.footerRight[SECTION_CENTER] = mixText(joinChars(splitChars("")));
        defaultLayout.headerBorders[SECTION_CENTER] = defaultLayout.headerBorders[SECTION_LEFT] = BORDER_BOX;
        defaultLayout.footerBorders[SECTION_CENTER] = defaultLayout.footerBorders[SECTION_LEFT] = BORDER_BOX;
        defaultLayout.headerFonts[SECTION_CENTER] = defaultLayout.headerFonts[SECTION_LEFT] =
            new Font(mixText(propertyNames[28]), 0, 10);
        defaultLayout.footerFonts[SECTION_CENTER] = defaultLayout.footerFonts[SECTION_LEFT] =
            new Font(mixText(propertyNames[28]), 0, 10);

        String prop1, prop2;
        prop1 = property(mixText(joinChars(splitChars(""))));
        prop2 = property(mixText(joinChars(splitChars(""))));
        boolean osw = prop2 != null && (prop2.startsWith(mixText(joinChars(splitChars("")))) || prop2.equals(mixText(joinChars(splitChars("")))));
        if (prop1 != null && prop1.startsWith(mixText(joinChars(splitChars(""))))
            && osw) {
            headerFooterEnabled = true;
            if (PrintPreviewPanel.branchFlag != 0) {
                headerFooterEnabled = false;
            }
        } else {
            headerFooterEnabled = false;
        }
        defaultLeftMargin = 0.25 * POINTS_PER_INCH;
        defaultRightMargin = 0.25 * POINTS_PER_INCH;
        defaultTopMargin = 0.25 * POINTS_PER_INCH;
        defaultBottomMargin = 15.12;

        String prop3 = property(mixText(joinChars(splitChars(""))));
        String prop4 = property(mixText(joinChars(splitChars(""))));
        printerUnsupported = prop3 != null && prop3
            .startsWith(mixText(joinChars(splitChars(""))))
                || prop4 != null && prop4
                    .startsWith(mixText(joinChars(splitChars(""))));
    }

    public PrintLayout() {
        int branch = PrintPreviewPanel.branchFlag;
        leftMargin = UNSET;
        rightMargin = UNSET;
        topMargin = UNSET;
        bottomMargin = UNSET;
        lineSpacing = UNSET;
        sectionSpacing = UNSET;
        orientation = UNSET;
        scale = UNSET;
        headerRight = new Object[]{null, null};
        headerCenter = new Object[]{null, null};
        headerLeft = new Object[]{null, null};
        footerLeft = new Object[]{null, null};
        footerCenter = new Object[]{null, null};
        footerRight = new Object[]{null, null};
        headerBorders = new int[]{UNSET, UNSET};
        footerBorders = new int[]{UNSET, UNSET};
        headerFonts = new Font[]{null, null};
        footerFonts = new Font[]{null, null};
        measureLabel = new JLabel();
        changeSupport = new PropertyChangeSupport(this);
        if (branch != 0) {
            DecorationSource.enabled = !DecorationSource.enabled;
        }
    }

    public PrintLayout(DecorationSource source, long key) {
        this();
        decorationSource = source;
        checkKey(key);
    }

    public static void loadKeys(String license) {
        int i = 0;

        int branch = PrintPreviewPanel.branchFlag;
        boolean loop = branch == 0;
        while (true) {
            if (loop) {
                if (i < 16) { loop = false; continue; }
                setCheckValue(keyFromString(license));
                if (branch == 0) {
                    return;
                }
            } else {
                keyIndex.put(keyNames[i], new Integer(i));
            }
            i++;
            loop=true;
        }
    }

    private static long keyFromString(String key) {
        if (key == null) {
            return 1;
        }
        key = key.toUpperCase();
        key = key.replace('-', ' ');
        key = key.replace(',', ' ');
        while (true) {
            int i = key.indexOf(" ");
            if (i < 0) {
                break;
            }
            key = key.substring(0, i) + key.substring(i + 1);
        }
               
        long l = 1;
        
        int i = 0;
        int branch = PrintPreviewPanel.branchFlag;
        boolean loop = branch == 0;
        while (true) {
            if (loop) {
                if (key.length() < i + 12) break;
                loop = false;
                continue;
            }

            int key1 = decodeDigits(key, i + 0, i + 6);
            int key2 = decodeDigits(key, i + 6, i + 9);
            int key3 = decodeDigits(key, i + 9, i + 12);

            if (key1 == (key2 * key3)) {
                l *= (256 * (key2 / 256) + 16 * (key2 % 16) + ((key3 / 16) % 16));
            }
            
            i += 12;
            loop = true;
        }
        
        return l;
    }

    private static int decodeDigits(String key,int start, int end) {
        int value = 0;
        int i = start;
        boolean loop = PrintPreviewPanel.branchFlag == 0;
        while (true) {
            if (loop) {
                if (i >= end) break;
                loop = false;
                continue;
            }
            Object x = keyIndex.get(key.substring(i, i + 1));
            if (x == null) {
                return 0;
            }
            value = value * 16 + ((Integer)x).intValue();
            i++;
            loop = true;
        }

        return value;
    }

    public static boolean isLicensed() {
        long c = getCheckValue();
        return (4394407462734848467L % c == 0) && (c > 1);
    }

    private static void checkKey(long k) {
        if (k == -2943723732452240L) {
            return;
        }
        if (k != 4394407462734848467L) {
            setExpectedValue(4394407462734848467L);
        }
    }

    public static boolean isActivated() {
        return isLicensed() && getExpectedValue() == getMasterKey();
    }

    public static long getMasterKey() {
        return 4394407462734848467L;
    }

    public static long combineKeys(long k1, long k2) {
        long k3 = 1087;
        long k4 = 4394407462734848467L / k2;
        return k4 * (k1 / k3 * (k3 / k1) + k1 / k4 * (k4 / k1)) * k2;
    }

    public static long getCheckValue() {
        return checkValue;
    }

    public static void setCheckValue(long value) {
        checkValue = value;
    }

    public static long getExpectedValue() {
        return expectedValue;
    }

    public static void setExpectedValue(long value) {
        expectedValue = value;
    }

    public void applyPageFormat(PageFormat pf)
    {
        leftMargin = pf.getImageableX();
        topMargin = pf.getImageableY();
        rightMargin = pf.getWidth() - pf.getImageableWidth()
            - leftMargin;
        bottomMargin = pf.getHeight() - pf.getImageableHeight() - topMargin;

        setOrientation(pf.getOrientation());
        Paper paper = pf.getPaper();

        setPaperSize(paper.getWidth(), paper.getHeight());
    }

    public static synchronized void setPaperSize(double w, double h) {
            paperWidth = w;
            paperHeight = h;
    }

    public static double getPaperWidth() {
        return paperWidth;
    }

    public static double getPaperHeight() {
        return paperHeight;
    }

    public PageFormat createPageFormat()
    {
        PageFormat pf = new PageFormat();
        Paper paper = new Paper();

        int orientation = resolveOrientation();

        double left = resolveLeftMargin();
        double right = resolveRightMargin();
        double top = resolveTopMargin();
        double bottom = resolveBottomMargin();

        // the margins rotate with the orientation
        double pageLeft = left;
        double pageRight = right;
        double pageTop = top;
        double pageBottom = bottom;

        block: {
            if (orientation == LANDSCAPE) {
                pageLeft = top;
                pageRight = bottom;
                pageTop = right;
                pageBottom = left;
                if (PrintPreviewPanel.branchFlag == 0) {
                    break block;
                }
            }
            if (orientation == PageFormat.REVERSE_LANDSCAPE) {
                pageLeft = bottom;
                pageRight = top;
                pageTop = left;
                pageBottom = right;
            }
        }

        double leftInset = Math.max(defaultLeftMargin, pageLeft);
        double rightInset = Math.max(defaultRightMargin, pageRight);
        double topInset = Math.max(defaultTopMargin, pageTop);
        double bottomInset = Math.max(defaultBottomMargin, pageBottom);

        paper.setImageableArea(leftInset, topInset, getPaperWidth() - leftInset - rightInset,
			       getPaperHeight() - topInset - bottomInset);

        paper.setSize(getPaperWidth(), getPaperHeight());


        pf.setPaper(paper);
        pf.setOrientation(orientation);

        return pf;
    }

    public double getContentX()
    {
        return computeContentX();
    }

    public double getSectionY(int section)
    {
        double y = computeContentY();

        // if there is a header, leave room for it
        if (measureHeaderHeight(section) > 0)
        {
            y = y + measureHeaderHeight(section)
                + resolveLineSpacing() + 1;
        }

        return y;
    }

    public double getContentWidth()
    {
        return computeContentWidth();
    }

    public double getSectionHeight(int section) {
        double height = computeFooterTop(section) - getSectionY(section);

        if (height < 0)
        {
            System.err.println(mixText(propertyNames[5])
                + getSectionY(section) + mixText(propertyNames[4]) + computeFooterTop(section));
            System.err.println(mixText(propertyNames[6]));
            return 0;
        }
        return height;
    }

    private double computeFooterTop(int section) {
        double footerTop = computeBottomEdge();

        // if there is a footer, leave room for it
        if (measureFooterHeight(section) > 0) {
            footerTop = footerTop - measureFooterHeight(section)
                - resolveSectionSpacing();
        }
        return footerTop;
    }

    private double computeBottomEdge() {
        int orientation = resolveOrientation();
        return selectPaperHeight(orientation) - Math.max(selectBottomMargin(orientation),resolveBottomMargin()) - 1;
    }

    private double computeContentX() {
        int branch = PrintPreviewPanel.branchFlag;
        int orientation = resolveOrientation();
        double x = Math.max(selectLeftMargin(orientation),resolveLeftMargin());
        // when enabled, shift by the default margins of the orientation
        if (isHeaderFooterEnabled()) {
            if (orientation == PORTRAIT) {
                x -= defaultLeftMargin;
                if (branch == 0) {
                    return x + 1;
                }
            }
            if (orientation == LANDSCAPE) {
                x += defaultTopMargin;
                if (branch != 0) {
                    x -= defaultTopMargin;
                }
            } else {
                x -= defaultTopMargin;
            }
        }
        return x + 1;
    }

    private double computeContentY() {
        int branch = PrintPreviewPanel.branchFlag;
        int orientation = resolveOrientation();
        double y = Math.max(selectTopMargin(orientation),resolveTopMargin());
        // when enabled, shift by the default margins of the orientation
        if (isHeaderFooterEnabled()) {
            if (orientation == PORTRAIT) {
                y -= defaultTopMargin;
                if (branch == 0) {
                    return y + 2;
                }
            }
            if (orientation == LANDSCAPE) {
                y -= defaultLeftMargin;
                if (branch != 0) {
                    y += defaultRightMargin;
                }
            } else {
                y += defaultRightMargin;
            }
        }
        return y + 2;
    }

    private double computeContentWidth() {
        int orientation = resolveOrientation();
        return selectPaperWidth(orientation)
            - Math.max(selectLeftMargin(orientation),resolveLeftMargin()) - Math.max(selectRightMargin(orientation),resolveRightMargin()) - 1;
    }

    private double computeContentHeight() {
        return computeBottomEdge() - computeContentY();
    }

    public int getEffectiveOrientation()
    {
        return resolveOrientation();
    }

    public double getEffectiveScale()
    {
        return resolveScale();
    }

    public static synchronized void configureFromJob(PrinterJob job) {

        defaultLeftMargin = 0.25 * POINTS_PER_INCH;
        defaultRightMargin = 0.25 * POINTS_PER_INCH;
        defaultTopMargin = 0.25 * POINTS_PER_INCH;
        defaultBottomMargin = 15.12;

        if (job == null) return;

        if (printerUnsupported) return;

        PageFormat pf = new PageFormat();
        Paper paper = new Paper();

        double width = getPaperWidth();
        double height = getPaperHeight();

        paper.setImageableArea(0, 0,
			       width,
			       height);

        paper.setSize(width, height);

        pf.setPaper(paper);
        pf.setOrientation(PORTRAIT);

        PageFormat pf2 = job.validatePage(pf);

        defaultLeftMargin = pf2.getImageableX();
        defaultTopMargin = pf2.getImageableY();
        defaultRightMargin = pf2.getWidth() - pf2.getImageableWidth()
            - defaultLeftMargin;
        defaultBottomMargin = pf2.getHeight() - pf2.getImageableHeight()
            - defaultTopMargin;


        paperHeight = pf2.getHeight();
        paperWidth = pf2.getWidth();
    }

    public static void setPageCount(int count)
    {
        pageCount = count;
    }

    public static int getPageCount()
    {
        return pageCount;
    }

    public void paintPage(int section, Graphics g, int pageNumber) {
        if (g == null) return;

        g.translate((int)computeContentX(),(int)computeContentY());
        g.setColor(Color.black);

        pageNumber = pageNumber + getPageCount() - 1;
        paintHeader(section, g, pageNumber);
        paintFooter(section, g, pageNumber);

        g.translate(-(int)computeContentX(),-(int)computeContentY());
    }

    private void drawText(Graphics graphics, String text, int x, int y) {
        graphics.drawString(text, x, y);
    }

    private void drawLine(Graphics graphics, int x1, int y1, int x2, int y2) {
        graphics.drawLine(x1, y1, x2, y2);
    }

    private boolean isText(Object value) {
        return value instanceof String;
    }

    private boolean isLabel(Object value) {
        return value instanceof JLabel;
    }

    private boolean isTextComponent(Object value) {
        return value instanceof JTextComponent;
    }

    private String asText(Object value) {
        return (String)value;
    }

    private JLabel asLabel(Object value) {
        return (JLabel)value;
    }

    private JTextComponent asTextComponent(Object value) {
        return (JTextComponent)value;
    }

    private void paintHeader(int section, Graphics g, int pageNumber)
    {
        // divide the header region into three parts
        int branch = PrintPreviewPanel.branchFlag;
        int width = (int)computeContentWidth();

        Font font = headerFontAt(section);
        FontMetrics fm = g.getFontMetrics(font);

        g.setFont(font);

        int ascent = fm.getAscent();
        int h = ascent + fm.getDescent();
        int y = ascent - 1;
        int padding = 2;

        // draw left part: text, label and component
        int headerHeight = 0;

        block: {
            if (isText(headerLeftAt(section))) {
                String left = expandTokens(asText(headerLeftAt(section)), pageNumber);
                if (left.length() <= 0) break block;
                headerHeight = Math.max(headerHeight,h);
                g.setFont(font);
                drawText(g, left, padding, y);
                if (branch == 0) break block;
            }

            if (isLabel(headerLeftAt(section))) {
                JLabel label = asLabel(headerLeftAt(section));
                String text = label.getText();
                label.setText(expandTokens(text,pageNumber));
                label.setSize(label.getPreferredSize());
                headerHeight = Math.max(headerHeight,label.getHeight());

                g.translate(padding,padding);
                label.print(g);
                g.translate(-padding,-padding);

                label.setText(text);
                if (branch == 0) break block;
            }

            if (isTextComponent(headerLeftAt(section))) {
                JTextComponent comp = asTextComponent(headerLeftAt(section));

                String text = comp.getText();
                comp.setText(expandTokens(text,pageNumber));
                comp.setSize(comp.getPreferredSize());
                headerHeight = Math.max(headerHeight,comp.getHeight());

                g.translate(padding,padding);
                comp.print(g);
                g.translate(-padding,-padding);

                comp.setText(text);
            }
        }

        // draw center part
        block: {
            if (isText(headerCenterAt(section))) {
                String center = expandTokens(asText(headerCenterAt(section)),
                           pageNumber);
                if (center.length() <= 0) break block;
                headerHeight = Math.max(headerHeight,h);
                g.setFont(font);

                int start = (width - fm.stringWidth(center)) / 2;
                drawText(g, center, start, y);
                if (branch == 0) break block;
            }

            if (isLabel(headerCenterAt(section))) {
                JLabel label = asLabel(headerCenterAt(section));
                String text = label.getText();
                label.setText(expandTokens(text,pageNumber));
                Dimension dim = label.getPreferredSize();
                label.setSize(dim);
                headerHeight = Math.max(headerHeight,dim.height);

                int start = (width-dim.width)/2;
                g.translate(start,padding);
                label.print(g);
                g.translate(-start,-padding);

                label.setText(text);
                if (branch == 0) break block;
            }

            if (isTextComponent(headerCenterAt(section))) {
                JTextComponent comp = asTextComponent(headerCenterAt(section));

                String text = comp.getText();
                comp.setText(expandTokens(text,pageNumber));
                Dimension dim = comp.getPreferredSize();
                comp.setSize(dim);
                headerHeight = Math.max(headerHeight,dim.height);

                int start = (width-dim.width)/2;
                g.translate(start,padding);
                comp.print(g);
                g.translate(-start,-padding);

                comp.setText(text);
            }
        }

        // right part
        block: {
            if (isText(headerRightAt(section))) {
                String right = expandTokens(asText(headerRightAt(section)),
                             pageNumber);
                if (right.length() <= 0) break block;
                headerHeight = Math.max(headerHeight,h);
                g.setFont(font);
                int start = width - fm.stringWidth(right) - padding;

                drawText(g, right, start, y);
                if (branch == 0) break block;
            }

            if (isLabel(headerRightAt(section))) {
                JLabel label = asLabel(headerRightAt(section));
                String text = label.getText();
                label.setText(expandTokens(text,pageNumber));
                Dimension dim = label.getPreferredSize();
                label.setSize(dim);
                headerHeight = Math.max(headerHeight,dim.height);

                int start = width - dim.width - padding;
                g.translate(start,padding);
                label.print(g);
                g.translate(-start,-padding);

                label.setText(text);
                if (branch == 0) break block;
            }

            if (isTextComponent(headerRightAt(section))) {
                JTextComponent comp = asTextComponent(headerRightAt(section));

                String text = comp.getText();
                comp.setText(expandTokens(text,pageNumber));
                Dimension dim = comp.getPreferredSize();
                comp.setSize(dim);
                headerHeight = Math.max(headerHeight,dim.height);
                int start = width-dim.width-padding;
                g.translate(start,padding);
                comp.print(g);
                g.translate(-start,-padding);

                comp.setText(text);
            }

        }


        // draw the border
        g.setColor(Color.black);

        if (headerHeight > 0) {
            int startX = 0;
            int endX = width;
            int startY = 0;
            int endY = headerHeight;

            int border = headerBorderAt(section);
            if (border == BORDER_TOP || border == BORDER_BOX) {
                drawLine(g, startX, endY, endX, endY);
            }

            if (border == BORDER_BOX) {
                drawLine(g, startX, startY, endX, startY);
                drawLine(g, startX, endY, startX, startY);
                drawLine(g, endX, endY, endX, startY);
            }
        }
    }

    private void paintFooter(int section, Graphics g, int pageNumber) {
        // divide the footer region into three parts
        int branch = PrintPreviewPanel.branchFlag;
        int width = (int)computeContentWidth();
        int height = (int)computeContentHeight();

        Font font = footerFontAt(section);
        FontMetrics fm = g.getFontMetrics(font);

        g.setFont(font);

        int ascent = fm.getAscent();
        int descent = fm.getDescent();
        int h = ascent + descent;
        int y = height - descent - 1;
        int padding = 2;

        // draw left part: text, label and component
        int footerHeight = 0;

        block: {
            if (isText(footerLeftAt(section))) {
                String left = expandTokens(asText(footerLeftAt(section)), pageNumber);
                if (left.length() <= 0) break block;
                footerHeight = Math.max(footerHeight,h);
                g.setFont(font);
                drawText(g, left, padding, y);
                if (branch == 0) break block;
            }

            if (isLabel(footerLeftAt(section))) {
                JLabel label = asLabel(footerLeftAt(section));
                String text = label.getText();
                label.setText(expandTokens(text,pageNumber));
                Dimension dim = label.getPreferredSize();
                label.setSize(dim);
                footerHeight = Math.max(footerHeight,dim.height);

                int top = height-dim.height-1;
                g.translate(padding,top);
                label.print(g);
                g.translate(-padding,-top);

                label.setText(text);
                if (branch == 0) break block;
            }

            if (isTextComponent(footerLeftAt(section))) {
                JTextComponent comp = asTextComponent(footerLeftAt(section));

                String text = comp.getText();
                comp.setText(expandTokens(text,pageNumber));
                Dimension dim = comp.getPreferredSize();
                comp.setSize(dim);
                footerHeight = Math.max(footerHeight,dim.height);
                int top = height-dim.height-1;
                g.translate(padding,top);
                comp.print(g);
                g.translate(-padding,-top);

                comp.setText(text);
            }
        }

        // draw center part
        block: {
            if (isText(footerCenterAt(section))) {
                String center = expandTokens(asText(footerCenterAt(section)), pageNumber);
                if (center.length() <= 0) break block;
                footerHeight = Math.max(footerHeight,h);
                g.setFont(font);
                int start = (width - fm.stringWidth(center)) / 2;

                drawText(g, center, start, y);
                if (branch == 0) break block;
            }

            if (isLabel(footerCenterAt(section))) {
                JLabel label = asLabel(footerCenterAt(section));
                String text = label.getText();
                label.setText(expandTokens(text,pageNumber));
                Dimension dim = label.getPreferredSize();
                label.setSize(dim);
                footerHeight = Math.max(footerHeight,dim.height);

                int top = height-dim.height-1;

                int start = (width-dim.width)/2;
                g.translate(start,top);
                label.print(g);
                g.translate(-start,-top);

                label.setText(text);
                if (branch == 0) break block;
            }

            if (isTextComponent(footerCenterAt(section))) {
                JTextComponent comp = asTextComponent(footerCenterAt(section));

                String text = comp.getText();
                comp.setText(expandTokens(text,pageNumber));
                Dimension dim = comp.getPreferredSize();
                comp.setSize(dim);
                footerHeight = Math.max(footerHeight,dim.height);

                int top = height-dim.height-1;
                int start = (width-dim.width)/2;

                g.translate(start,top);
                comp.print(g);
                g.translate(-start,-top);

                comp.setText(text);
            }
        }

        // right part
        block: {
            if (isText(footerRightAt(section))) {
                String right = expandTokens(asText(footerRightAt(section)), pageNumber);
                if (right.length() <= 0) break block;
                footerHeight = Math.max(footerHeight,h);
                g.setFont(font);
                int start = width - fm.stringWidth(right) - padding;

                drawText(g, right, start, y);
                if (branch == 0) break block;
            }

            if (isLabel(footerRightAt(section))) {
                JLabel label = asLabel(footerRightAt(section));
                String text = label.getText();
                label.setText(expandTokens(text,pageNumber));
                Dimension dim = label.getPreferredSize();
                label.setSize(dim);
                footerHeight = Math.max(footerHeight,dim.height);

                int top = height-dim.height-1;
                int start = width-dim.width-padding;
                g.translate(start,top);
                label.print(g);
                g.translate(-start,-top);

                label.setText(text);
                if (branch == 0) break block;
            }

            if (isTextComponent(footerRightAt(section))) {
                JTextComponent comp = asTextComponent(footerRightAt(section));

                String text = comp.getText();
                comp.setText(expandTokens(text,pageNumber));
                Dimension dim = comp.getPreferredSize();
                comp.setSize(dim);
                footerHeight = Math.max(footerHeight,dim.height);
                int top = height-dim.height-1;
                int start = width-dim.width-padding;
                g.translate(start,top);
                comp.print(g);
                g.translate(-start,-top);

                comp.setText(text);
            }
        }

        // draw the border
        g.setColor(Color.black);

        if (footerHeight > 0) {
            int startX = 0;
            int endX = width;
            int startY = height - footerHeight;
            int endY = height;

            int border = footerBorderAt(section);
            if (border == BORDER_TOP || border == BORDER_BOX) {
                drawLine(g, startX, startY, endX, startY);
            }

            if (border == BORDER_BOX) {
                drawLine(g, startX, endY, endX, endY);

                drawLine(g, startX, endY, startX, startY);

                drawLine(g, endX, endY, endX, startY);
            }
        }
    }

    private String expandTokens(String s, int pageNumber)
    {
        if (s == null) {
            return s;
        }

        int index;
        while (propertyNames[17].length() > 0 && (index = s.indexOf(mixText(propertyNames[17]), 0)) != -1)
        {
            s = s.substring(0, index) + pageNumber
                + s.substring(index + 3, s.length());
        }

        // replace each pair of date markers by the current date in the enclosed format
        while (true) {
            index = s.indexOf(mixText(propertyNames[16]), 0);
            int index1;
            boolean loop = index == -1 || propertyNames[16].length() == 0;
            while (true) {
                if (loop) {
                    if (PrintPreviewPanel.branchFlag == 0) {
                        return s;
                    }
                    loop = false;
                    continue;
                }
                if ((index1 = s.indexOf(mixText(propertyNames[16]), index + 3)) != -1) {
                    break;
                }
                loop = true;
            }

            DateFormat sdf =
                new SimpleDateFormat(s.substring(index + 3, index1));

            if (currentDate==null)
                currentDate = new Date();

            String format = sdf.format(currentDate);

            String start = index > 0 ? s.substring(0, index) : "";
            String end = index1 + 3 < s.length() ? s.substring(index1 + 3, s.length())
                                                 : "";
            s = start + format + end;
        }
    }

    private int measureHeaderHeight(int section)
    {
        int branch = PrintPreviewPanel.branchFlag;
        FontMetrics fm = measureLabel.getFontMetrics(headerFontAt(section));
        int h = fm.getAscent() + fm.getDescent();

        int result = 0;

        block: {
            if (isText(headerLeftAt(section)) && asText(headerLeftAt(section)).length() > 0) {
                result = Math.max(result,h);
                if (branch == 0) break block;
            }

            if (isLabel(headerLeftAt(section))) {
                Dimension dim = asLabel(headerLeftAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
                if (branch == 0) break block;
            }

            if (isTextComponent(headerLeftAt(section))) {
                Dimension dim = asTextComponent(headerLeftAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
            }

        }

        block: {
            if (isText(headerCenterAt(section)) && asText(headerCenterAt(section)).length() > 0) {
                result = Math.max(result,h);
                if (branch == 0) break block;
            }

            if (isLabel(headerCenterAt(section))) {
                Dimension dim = asLabel(headerCenterAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
                if (branch == 0) break block;
            }

            if (isTextComponent(headerCenterAt(section))) {
                Dimension dim = asTextComponent(headerCenterAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
            }

        }

        block: {
            if (isText(headerRightAt(section)) && asText(headerRightAt(section)).length() > 0) {
                result=Math.max(result,h);
                if (branch == 0) break block;
            }

            if (isLabel(headerRightAt(section))) {
                Dimension dim = asLabel(headerRightAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
                if (branch == 0) break block;
            }

            if (isTextComponent(headerRightAt(section))) {
                Dimension dim = asTextComponent(headerRightAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
            }

        }

        return result;
    }

    private int measureFooterHeight(int section) {
        int branch = PrintPreviewPanel.branchFlag;
        FontMetrics fm = measureLabel.getFontMetrics(footerFontAt(section));
        int h = fm.getAscent() + fm.getDescent();

        int result = 0;

        block: {
            if (isText(footerLeftAt(section)) && asText(footerLeftAt(section)).length() > 0) {
                result = Math.max(result,h);
                if (branch == 0) break block;
            }

            if (isLabel(footerLeftAt(section))) {
                Dimension dim = asLabel(footerLeftAt(section)).getPreferredSize();
                result=Math.max(result,dim.height);
                if (branch == 0) break block;
            }

            if (isTextComponent(footerLeftAt(section))) {
                Dimension dim = asTextComponent(footerLeftAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
            }

        }

        block: {
            if (isText(footerCenterAt(section)) && asText(footerCenterAt(section)).length()>0) {
                result = Math.max(result,h);
                if (branch == 0) break block;
            }

            if (isLabel(footerCenterAt(section))) {
                Dimension dim = asLabel(footerCenterAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
                if (branch == 0) break block;
            }

            if (isTextComponent(footerCenterAt(section))) {
                Dimension dim = asTextComponent(footerCenterAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
            }

        }

        block: {
            if (isText(footerRightAt(section)) && asText(footerRightAt(section)).length()>0) {
                result = Math.max(result,h);
                if (branch == 0) break block;
            }

            if (isLabel(footerRightAt(section))) {
                Dimension dim = asLabel(footerRightAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
                if (branch == 0) break block;
            }

            if (isTextComponent(footerRightAt(section))) {
                Dimension dim = asTextComponent(footerRightAt(section)).getPreferredSize();
                result = Math.max(result,dim.height);
            }

        }

        return result;
    }

    public static void resetCurrentDate()
    {
        currentDate = null;
    }

    private double resolveLeftMargin()
    {
        return leftMargin >= 0 ? leftMargin : defaultLayout.leftMargin;
    }

    private double resolveRightMargin()
    {
        return rightMargin >= 0 ? rightMargin : defaultLayout.rightMargin;
    }

    private double resolveTopMargin()
    {
        return topMargin >= 0 ? topMargin : defaultLayout.topMargin;
    }

    private double resolveBottomMargin()
    {
        return bottomMargin >= 0 ? bottomMargin : defaultLayout.bottomMargin;
    }

    private double resolveLineSpacing()
    {
        return lineSpacing >= 0 ? lineSpacing : defaultLayout.lineSpacing;
    }

    private double resolveSectionSpacing()
    {
        return sectionSpacing >= 0 ? sectionSpacing
            : defaultLayout.sectionSpacing;
    }

    private int resolveOrientation() {
        return orientation >= 0 ? orientation : defaultLayout.orientation;
    }

    private double resolveScale() {
        return scale >= 0 ? scale : defaultLayout.scale;
    }

    private Object headerLeftAt(int section) {
        return decorationSource == null ? headerLeft[section] : decorationSource.leftValue(section);
    }

    private Object headerCenterAt(int section) {
        return decorationSource == null ? headerCenter[section] : decorationSource.centerValue(section);
    }

    private Object headerRightAt(int section) {
        return decorationSource == null ? headerRight[section] : decorationSource.rightValue(section);
    }

    private Font headerFontAt(int section) {
        return decorationSource == null ? headerFonts[section] : decorationSource.fontAt(section);
    }

    private int headerBorderAt(int section) {
        return headerBorders[section] >= 0 ? headerBorders[section]
            : defaultLayout.headerBorders[section];
    }

    private Object footerLeftAt(int section) {
        return footerLeft[section] != null ? footerLeft[section]
                                           : defaultLayout.footerLeft[section];
    }

    private Object footerCenterAt(int section)  {
        return footerCenter[section] != null ? footerCenter[section]
                                             : defaultLayout.footerCenter[section];
    }

    private Object footerRightAt(int section) {
        return footerRight[section] != null ? footerRight[section]
            : defaultLayout.footerRight[section];
    }

    private int footerBorderAt(int section)  {
        return footerBorders[section] >= 0 ? footerBorders[section]
            : defaultLayout.footerBorders[section];
    }

    private Font footerFontAt(int section) {
        return footerFonts[section] != null ? footerFonts[section]
            : defaultLayout.footerFonts[section];
    }

    // which margin is applied to which direction depends on the orientation
    private double selectLeftMargin(int orientation) {
        return orientation == PageFormat.PORTRAIT ? defaultLeftMargin
            : orientation == PageFormat.LANDSCAPE ? defaultBottomMargin
            : defaultTopMargin;

    }

    private double selectRightMargin(int orientation) {
        return orientation == PageFormat.PORTRAIT ? defaultRightMargin
            : orientation == PageFormat.LANDSCAPE ? defaultTopMargin
            : defaultBottomMargin;

    }

    private double selectTopMargin(int orientation)  {
        return orientation == PageFormat.PORTRAIT ? defaultTopMargin
            : orientation == PageFormat.LANDSCAPE ? defaultLeftMargin
            : defaultRightMargin;

    }

    private double selectBottomMargin(int orientation)  {
        return orientation == PageFormat.PORTRAIT ? defaultBottomMargin
            : orientation == PageFormat.LANDSCAPE ? defaultRightMargin
            : defaultLeftMargin;
    }

    private double selectPaperWidth(int orientation)  {
        return orientation == PageFormat.PORTRAIT ? paperWidth : paperHeight;
    }

    private double selectPaperHeight(int orientation)  {
        return orientation == PageFormat.PORTRAIT ? paperHeight : paperWidth;
    }

    public void setHeaderFooterEnabled(boolean enabled) {
        headerFooterEnabled = enabled;
        firePropertyChange(mixText(propertyNames[26]));
    }

    public synchronized boolean isHeaderFooterEnabled() {
        return headerFooterEnabled;
    }

    public  void setDefaultBottomMargin(double margin) {
        defaultBottomMargin = margin * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[25]));
    }

    public synchronized double getDefaultBottomMargin() {
        return defaultBottomMargin / POINTS_PER_INCH;
    }


    public  void setDefaultRightMargin(double margin) {
        defaultRightMargin = margin * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[3]));
    }

    public synchronized double getDefaultRightMargin() {
        return defaultRightMargin / POINTS_PER_INCH;
    }


    public  void setDefaultTopMargin(double margin) {
        defaultTopMargin = margin * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[20]));
    }

    public synchronized double getDefaultTopMargin() {
        return defaultTopMargin / POINTS_PER_INCH;
    }

    public  void setDefaultLeftMargin(double margin) {
        defaultLeftMargin = margin * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[14]));
    }

    public synchronized double getDefaultLeftMargin() {
        return defaultLeftMargin / POINTS_PER_INCH;
    }


    public void setHeaderFont(Font font) {
        setHeaderFontAt(SECTION_CENTER, font);
        setHeaderFontAt(SECTION_LEFT, font);

    }

    public synchronized Font getHeaderFont() {
        return getHeaderFontAt(SECTION_CENTER);
    }

    public void setHeaderFontAt(int section, Font font) {
        headerFonts[section] = font;
        firePropertyChange(mixText(propertyNames[22]));
    }

    public synchronized Font getHeaderFontAt(int section) {
        return headerFonts[section];
    }

    public void setFooterFont(Font font) {
        setFooterFontAt(SECTION_CENTER, font);
        setFooterFontAt(SECTION_LEFT, font);

    }

    public synchronized Font getFooterFont() {
        return getFooterFontAt(SECTION_CENTER);
    }

    public void setFooterFontAt(int section, Font font) {
        footerFonts[section] = font;
        firePropertyChange(mixText(propertyNames[15]));
    }

    public synchronized Font getFooterFontAt(int section) {
        return footerFonts[section];
    }

    public void setFooterLeft(Object left) {
        setFooterLeftAt(SECTION_CENTER, left);
        setFooterLeftAt(SECTION_LEFT, left);
    }

    public synchronized Object getFooterLeft() {
        return getFooterLeftAt(SECTION_CENTER);
    }

    public void setFooterLeftAt(int section, Object left)  {
        footerLeft[section] = left;
        firePropertyChange(mixText(propertyNames[2]));
    }

    public synchronized Object getFooterLeftAt(int section) {
        return footerLeft[section];
    }

    public void setFooterCenter(Object center)  {
        setFooterCenterAt(SECTION_CENTER, center);
        setFooterCenterAt(SECTION_LEFT, center);
    }

    public synchronized Object getFooterCenter() {
        return getFooterCenterAt(SECTION_CENTER);
    }

    public void setFooterCenterAt(int section,Object center) {
        footerCenter[section] = center;
        firePropertyChange(mixText(propertyNames[11]));
    }

    public synchronized Object getFooterCenterAt(int section) {
        return footerCenter[section];
    }

    public void setFooterRight(Object right) {
        setFooterRightAt(SECTION_CENTER, right);
        setFooterRightAt(SECTION_LEFT,right);
    }

    public synchronized Object getFooterRight() {
        return getFooterRightAt(SECTION_CENTER);
    }

    public void setFooterRightAt(int section,Object right) {
        footerRight[section] = right;
        firePropertyChange(mixText(propertyNames[1]));
    }

    public synchronized Object getFooterRightAt(int section) {
        return footerRight[section];
    }

    public void setHeaderRight(Object right) {
        setHeaderRightAt(SECTION_CENTER, right);
        setHeaderRightAt(SECTION_LEFT,right);
    }

    public synchronized Object getHeaderRight() {
        return getHeaderRightAt(SECTION_CENTER);
    }

    public void setHeaderRightAt(int section,Object right) {
        headerRight[section] = right;
        firePropertyChange(mixText(propertyNames[9]));
    }

    public synchronized Object getHeaderRightAt(int section) {
        return headerRight[section];
    }

    public void setHeaderCenter(Object center) {
        setHeaderCenterAt(SECTION_CENTER, center);
        setHeaderCenterAt(SECTION_LEFT, center);
    }

    public synchronized Object getHeaderCenter() {
        return getHeaderCenterAt(SECTION_CENTER);
    }

    public void setHeaderCenterAt(int section, Object center) {
        headerCenter[section] = center;
        firePropertyChange(mixText(propertyNames[13]));
    }

    public synchronized Object getHeaderCenterAt(int section)  {
        return headerCenter[section];
    }

    public void setHeaderLeft(Object left) {
        setHeaderLeftAt(SECTION_CENTER, left);
        setHeaderLeftAt(SECTION_LEFT, left);
    }

    public synchronized Object getHeaderLeft() {
        return getHeaderLeftAt(SECTION_CENTER);
    }

    public void setHeaderLeftAt(int section, Object left) {
        headerLeft[section] = left;
        firePropertyChange(mixText(propertyNames[24]));
    }

    public synchronized Object getHeaderLeftAt(int section) {
        return headerLeft[section];
    }

    public void setHeaderBorder(int border) {
        setHeaderBorderAt(SECTION_CENTER, border);
        setHeaderBorderAt(SECTION_LEFT, border);
    }

    public synchronized int getHeaderBorder() {
        return getHeaderBorderAt(SECTION_CENTER);
    }

    public void setHeaderBorderAt(int section, int border) {
        headerBorders[section] = border == -1 ? BORDER_BOX : border;
        firePropertyChange(mixText(propertyNames[12]));
    }

    public synchronized int getHeaderBorderAt(int section) {
        return headerBorders[section];
    }

    public void setFooterBorder(int border) {
        setFooterBorderAt(SECTION_CENTER,border);
        setFooterBorderAt(SECTION_LEFT,border);
    }

    public synchronized int getFooterBorder() {
        return getFooterBorderAt(SECTION_CENTER);
    }

    public void setFooterBorderAt(int section,int border) {
        footerBorders[section] = border == -1 ? BORDER_BOX : border;
        firePropertyChange(mixText(propertyNames[21]));
    }

    public synchronized int getFooterBorderAt(int section) {
        return footerBorders[section];
    }

    public void setLeftMargin(double margin) {
        leftMargin = margin * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[19]));
    }

    public synchronized double getLeftMargin() {
        return leftMargin / POINTS_PER_INCH;
    }

    public void setRightMargin(double margin) {
        rightMargin = margin * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[7]));
    }

    public synchronized double getRightMargin() {
        return rightMargin / POINTS_PER_INCH;
    }

    public void setTopMargin(double margin) {
        topMargin = margin * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[18]));
    }

    public synchronized double getTopMargin() {
        return topMargin / POINTS_PER_INCH;
    }

    public void setBottomMargin(double margin) {
        bottomMargin = margin * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[10]));
    }

    public synchronized double getBottomMargin() {
        return bottomMargin / POINTS_PER_INCH;
    }

    public void setLineSpacing(double spacing) {
        lineSpacing = spacing * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[0]));
    }

    public synchronized double getLineSpacing() {
        return lineSpacing / POINTS_PER_INCH;
    }

    public void setSectionSpacing(double spacing) {
        sectionSpacing = spacing * POINTS_PER_INCH;
        firePropertyChange(mixText(propertyNames[23]));
    }

    public synchronized double getSectionSpacing() {
        return sectionSpacing / POINTS_PER_INCH;
    }

    public void setScale(double scale) {
        this.scale = scale;
        firePropertyChange(mixText(propertyNames[27]));
    }

    public synchronized double getScale() {
        return scale;
    }

    public void setOrientation(int orientation)
    {
        this.orientation = orientation;
        firePropertyChange(mixText(propertyNames[8]));
    }

    public synchronized int getOrientation()
    {
        return orientation;
    }

    public void addChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removeChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    private void firePropertyChange(String propertyName) {
        changeSupport.firePropertyChange(propertyName, null, null);
    }

    /**
     * Returns the named system property, or null when it is not set;
     * an empty name names no property.
     */
    private static String property(String name) {
        return name.length() == 0 ? null : System.getProperty(name);
    }

    private static String mixText(String s) {
        char[] cs = s.toCharArray();
        int i;
        int length = cs.length;
        i = 0;
        while (i < length) {
            cs[i] = (char) (cs[i] ^ ( i % 5 == 0?65:i % 5 == 1?119:i % 5 == 2?8:i % 5 == 3?114:16));
            i = i+1;
        }
        return new String(cs);
    }

    private static char[] splitChars(String s) {
        char[] cs = s.toCharArray();
        int length;
        do {
            length = cs.length;
            if (length != 1) {
                return cs;
            }
        } while (length == 0);
        cs[0] = (char) (cs[0] ^ 0x005b);
        return cs;
    }

    private static String joinChars(char[] as) {
        int length = as.length;
        int i = 0;
        boolean loop = length != 1;
        while (true) {
            if (loop) {
                if (length<=i) break;
                loop = false;
                continue;
            }
            as[i] = (char) (as[i] ^ (i % 5 == 0?0x007d:i % 5 == 1?0x003b:i % 5 == 2?0x0006:i % 5 == 3?0x005f:0x005b));
            i = i+1;
            loop = true;
        }
        return new String(as).intern();
    }
}
