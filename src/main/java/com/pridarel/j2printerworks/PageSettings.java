package com.pridarel.j2printerworks;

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
 * PageSettings provides a set of print page related settings and rendering
 * support for a J2Pageable instance. Settings of an instance of
 * <code>PageSettings</code> that are left unset defer to those of
 * the shared instance {@link #defaults}.
 */

class PageSettings
{
    /**
     * Points per inch.
     */
    private static final int POINTS_PER_INCH = 72;

    /**
     * The "first page" constant, 1.
     */
    public static final int FIRST = 1;

    /**
     * The "remaining pages" constant, 0.
     */
    public static final int REST = 0;

    /**
     * The "no border line" constant, 0.
     */
    public static final int NONE = 0;

    /**
     * The "line below a header or above a footer" constant, 1.
     */
    public static final int LINE = 1;

    /**
     * The "rectangle border around header or footer" constant, 2.
     */
    public static final int BOX = 2;

    /**
     * The "landscape orientation" constant, 0.
     */
    public static final int LANDSCAPE = 0;

    /**
     * The "portrait orientation" constant, 1.
     */
    public static final int PORTRAIT = 1;

    /**
     * The "reverse landscape orientation" constant, 2.
     */
    public static final int REVERSE_LANDSCAPE = 2;

    /**
     * The "inherit value" constant, -1.
     */
    public static final int GLOBAL = -1;

    // Settings of this instance; negative or null values defer to defaults.
    private double leftMargin;
    private double rightMargin;
    private double topMargin;
    private double bottomMargin;
    private double gapBelowHeader;
    private double gapAboveFooter;
    private int orientation;
    private double scale;
    private Object headerLeft[];
    private Object headerCenter[];
    private Object headerRight[];
    private Object footerLeft[];
    private Object footerCenter[];
    private Object footerRight[];
    private int headerBorders[];
    private int footerBorders[];
    private Font headerFonts[];
    private Font footerFonts[];

    private long lastUpdate;

    /**
     * The <code>J2Pageable</code> instance that this
     * <code>PageSettings</code> instance is supporting.
     */
    private J2Pageable pageable;

    /**
     * The shared instance holding the default settings.
     */
    static PageSettings defaults = new PageSettings();

    static Object lock = new Object();

    /**
     * Caches the current date for display in headers and footers.
     */
    static Date now = null;

    /**
     * The distance between the left edge of a piece of paper and the
     * printable left margin value.
     */
    private static double defaultLeftMargin;

    /**
     * The distance between the right edge of a piece of paper and the
     * printable right margin value.
     */
    private static double defaultRightMargin;

    /**
     * The distance between the top edge of a piece of paper and the
     * printable top margin value.
     */
    private static double defaultTopMargin;

    /**
     * The distance between the bottom edge of a piece of paper and the
     * printable bottom margin value.
     */
    private static double defaultBottomMargin;

    /**
     * The width of the physical paper.
     */
    private static double paperWidth;

    /**
     * The height of the physical paper.
     */
    private static double paperHeight;

    /**
     * Whether the printable area offsets are compensated by the
     * printer's default margins.
     */
    private static boolean headersEnabled;

    /**
     * Starting number for page numbers substituted into headers and footers.
     */
    static int startingPageNumber;

    private JLabel measureLabel;

    private PropertyChangeSupport changeSupport;

    /**
     * Encoded string table, decoded with xorChars where used.
     */
    private static String propertyNames[] = { xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")), 
                                              xorString( xorToChars("")),
                                              xorString( xorToChars("")),
                                              xorString( xorToChars("")),
                                              xorString( xorToChars("")),
                                              xorString( xorToChars("")),
                                              xorString( xorToChars("")),
                                              xorString( xorToChars("")),
                                              xorString( xorToChars("")),
                                              xorString( xorToChars("")),
                                              xorString( xorToChars("")) };
                                              

    static {
      defaults.bottomMargin = defaults.topMargin = defaults.rightMargin = defaults.leftMargin = 0;
      defaults.gapAboveFooter = defaults.gapBelowHeader = 9;
      defaults.scale = 1.0;
      defaults.orientation = PORTRAIT;
      
      defaults.headerLeft[FIRST] = defaults.headerLeft[REST] = xorChars( xorString( xorToChars("")));
      defaults.headerCenter[FIRST] = defaults.headerCenter[REST] = xorChars( xorString( xorToChars("")));
      defaults.headerRight[FIRST] = defaults.headerRight[REST] = xorChars( xorString( xorToChars("")));
      defaults.footerLeft[FIRST] = defaults.footerLeft[REST] = xorChars( xorString( xorToChars("")));
      
      String s;
      try {
        Locale locale = Locale.getDefault();
        String bundleName = xorString( xorToChars(""));
        ResourceBundle bundle = ResourceBundle.getBundle(xorChars( bundleName), locale);
        String key = xorString( xorToChars(""));
        String value = bundle.getString(xorChars( key));
        s = value.substring(1, value.length() - 1);
      } catch (Exception e) {
        s = xorChars( xorString( xorToChars("")));
      }

      defaults.footerCenter[FIRST] = defaults.footerCenter[REST] = s + xorChars( propertyNames[2]);

      defaults.footerRight[FIRST] = defaults.footerRight[REST] = xorChars( xorString( xorToChars("")));
      
      defaults.headerBorders[FIRST] = defaults.headerBorders[REST] = BOX;
      defaults.footerBorders[FIRST] = defaults.footerBorders[REST] = BOX;
      
      defaults.headerFonts[FIRST] = defaults.headerFonts[REST] = new Font(xorChars( propertyNames[28]), Font.PLAIN, 10);
      defaults.footerFonts[FIRST] = defaults.footerFonts[REST] = new Font(xorChars( propertyNames[28]), Font.PLAIN, 10);
      
      String str = property( xorChars( xorString( xorToChars(""))));
      String str2 = property( xorChars( xorString( xorToChars(""))));
      
      boolean propertyMatches = false;
      
      if (str2 != null && str2.startsWith( xorChars( xorString( xorToChars(""))))||str2 != null && str2.equals( xorChars( xorString( xorToChars(""))))) {
        propertyMatches = true;
      }            

      if (str != null && str.startsWith( xorChars( xorString( xorToChars(""))))) {
        if (propertyMatches) {
          headersEnabled = true;

          if (J2Printer.flowFlag != 0) {
            headersEnabled = false;
          }
        } else {
          headersEnabled = false;
        }
      } else {
        headersEnabled = false;
      }
            
      defaultLeftMargin = 18;
      defaultRightMargin = 18;
      defaultTopMargin = 18;
      defaultBottomMargin = 15.12;
      
      codeNames = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
      };
      codeTable = new Hashtable();
      checkValue = 1;
      checkKey = 4394407462734848467L;

      String str3 = property( xorChars( xorString( xorToChars(""))));
      String str4 = property( xorChars( xorString( xorToChars(""))));
      restricted = str3 != null && str3
                        .startsWith(xorChars( xorString( xorToChars(""))))
        || str4 != null && str4
                        .startsWith(xorChars( xorString( xorToChars(""))));
      startingPageNumber = 1;
    }
    
    /**
     * Creates an instance of this class with all settings unset.
     */
    PageSettings() {
      int flowFlag = J2Printer.flowFlag;
         
      leftMargin = -1;
      rightMargin = -1;
      topMargin = -1;
      bottomMargin = -1;
      gapBelowHeader = -1;
      gapAboveFooter = -1;
      orientation = GLOBAL;
      scale = -1;
      headerLeft = new Object[] {null, null};
      headerCenter = new Object[] {null,null};
      headerRight = new Object[] {null,null};
      footerLeft = new Object[] {null,null};
      footerCenter = new Object[] {null,null};
      footerRight = new Object[] {null,null};
      headerBorders = new int[] {-1,-1};
      footerBorders = new int[] {-1,-1};
      headerFonts = new Font[] {null,null};
      footerFonts = new Font[] {null,null};
      measureLabel = new JLabel();
      changeSupport = new PropertyChangeSupport(this);

      if (flowFlag != 0) {
        J2Pageable.flowToggle = !J2Pageable.flowToggle;
      }
    }

    /**
     * Creates an instance of this class with all settings unset
     * and an associated <code>J2Pageable</code>.
     *
     * @param pageable J2Pageable a <code>J2Pageable</code> instance to associate
     * with this <code>PageSettings</code>
     *
     * @param key long a key value passed to the key check
     */
    PageSettings( J2Pageable pageable, long key) {
      this();
      this.pageable = pageable;
      
      checkKey( key);
    }

    /**
     * Digit table used when parsing key strings.
     */
    static String codeNames[];
    static Hashtable codeTable;

    static void registerNames( String param) {
      for (int i = 0; i < 16; i++) {
        codeTable.put( codeNames[i], new Integer(i));
      }
      
      setCheckValue( computeKey( param));
    }

    private static long computeKey( String param) {
      long keyPart = 1;
      
      if (param == null) {
        return keyPart;
      }

      int index;

      param = param.toUpperCase().replace('-', ' ').replace(',', ' ');

      while ((index = param.indexOf( " ")) >= 0) {
        param = param.substring(0, index) + param.substring(index + 1);
      }

      for (int i = 0; param.length() >= i + 12; i += 12) {
        int x1 = parseHex(param, i + 0, i + 6);
        int x2 = parseHex(param, i + 6, i + 9);
        int x3 = parseHex(param, i + 9, i + 12);

        if ((x2 * x3) == x1) {
          keyPart *= ((256 * (x2 / 256)) + (16 * (x2 % 16)) + ((x3 / 16) % 16));
        }
      }

      return keyPart;
    }

    private static int parseHex(String param, int start, int end) {
      Object o;
      int result = 0;
      
      for (int i = start; i < end; i++) {
        if ((o = codeTable.get( param.substring(i, i + 1))) == null) {
          return 0;
        }

        result = (16 * result) + ((Integer)o).intValue();
      }

      return result;
    }

    static long checkValue;
    static long checkKey;
    static boolean restricted;
    
    static boolean isKeyValid() {
      return (((4394407462734848467L % getCheckValue()) == 0)
                           && (getCheckValue() > 1));
    }

    private static void checkKey( long key) {
      if (key == -2943723732452240L) {
        return;        
      }

      if (key == 4394407462734848467L) {
        return;
      }

      setCheckKey( 4394407462734848467L);
    }

    static boolean isLicensed() {
      return (isKeyValid() && (getCheckKey() == getKeyConstant()));
    }

    static long getKeyConstant() {
      return 4394407462734848467L;
    }

    static long mixKey( long checkKey, long keyValue) {
      long divisor = 1087L;
      long quotient = 4394407462734848467L / keyValue;

      return quotient * ((checkKey / divisor) * (divisor / checkKey)
                         + (checkKey / quotient) * (quotient / checkKey)) * keyValue;
    }

    static long getCheckValue() {
      return checkValue;
    }

    static void setCheckValue( long key) {
      checkValue = key;
    }

    static long getCheckKey() {
      return checkKey;
    }

    static void setCheckKey( long key) {
      checkKey = key;
    }

    /**
     * Copies the margins and orientation from the provided
     * <code>PageFormat</code> into this instance and sets the physical
     * paper size from its paper.
     *
     * @param pageFormat PageFormat a <code>PageFormat</code> instance
     * from which to copy margin and orientation settings
     */
    void setPageFormat( PageFormat pageFormat) {
      leftMargin = pageFormat.getImageableX();
      topMargin = pageFormat.getImageableY();

      rightMargin = pageFormat.getWidth() - pageFormat.getImageableWidth() - leftMargin;

      bottomMargin = pageFormat.getHeight() - pageFormat.getImageableHeight() - topMargin;

      setOrientation( pageFormat.getOrientation());

      Paper paper = pageFormat.getPaper();

      setPaperSize( paper.getWidth(), paper.getHeight());
    }

    /**
     * Sets the physical paper's dimensions to the numbers provided.
     *
     * @param _paperWidth double the width of the physical paper
     * @param _paperHeight double the height of the physical paper
     */
    static synchronized void setPaperSize( double _paperWidth, double _paperHeight) {
      paperWidth = _paperWidth;
      paperHeight = _paperHeight;
    }

    /**
     * Returns the width of the physical paper
     * @return double the width of the physical paper
     */
    static double getPaperWidth() {
      return paperWidth;
    }

    /**
     * Returns the height of the physical paper
     * @return double the height of the physical paper
     */
    static double getPaperHeight() {
      return paperHeight;
    }

    /**
     * Creates a new <code>PageFormat</code> instance based
     * upon the margins and orientation of this instance, each at least
     * as large as the printer's default margins.
     * @return PageFormat a new instance of <code>PageFormat</code>.
     */
    PageFormat createPageFormat() {
      PageFormat pg = new PageFormat();
      Paper paper = new Paper();
      int o = resolveOrientation();

      double lm = resolveLeftMargin();
      double rm = resolveRightMargin();
      double tm = resolveTopMargin();
      double bm = resolveBottomMargin();

      if (o == LANDSCAPE) {
        lm = resolveTopMargin();
        rm = resolveBottomMargin();
        tm = resolveRightMargin();
        bm = resolveLeftMargin();
      }

      if (o == REVERSE_LANDSCAPE) {
        lm = resolveBottomMargin();
        rm = resolveTopMargin();
        tm = resolveLeftMargin();
        bm = resolveRightMargin();
      }

      lm = Math.max( defaultLeftMargin, lm);
      rm = Math.max( defaultRightMargin, rm);
      tm = Math.max( defaultTopMargin, tm);
      bm = Math.max( defaultBottomMargin, bm);

      paper.setImageableArea( lm, tm, getPaperWidth() - lm - rm,
                              getPaperHeight() - tm - bm);

      paper.setSize( getPaperWidth(), getPaperHeight());
      pg.setPaper( paper);
      pg.setOrientation( o);

      return pg;
    }

    /**
     * Returns the x offset at which headers, footers and body are painted.
     *
     * @return double the x offset
     */
    double getContentX() {
      return computeContentX();
    }


    /**
     * Returns the y offset of the body, below the header of the given
     * page kind.
     *
     * @param pageKind int FIRST or REST
     *
     * @return double the y offset of the body
     */
    double getBodyY( int pageKind) {
      double y = computeContentY();

      if (measureHeaderHeight( pageKind) > 0) {
        y += (measureHeaderHeight( pageKind) + resolveGapBelowHeader() + 1);
      }

      return y;
    }


    /**
     * Returns the width available for headers, footers and body.
     *
     * @return double the printable width
     */
    double getContentWidth() {
      return computeContentWidth();
    }

    /**
     * Returns the height left for the body between header and footer.
     *
     * @param pageKind int FIRST or REST
     *
     * @return double the height of the body, or 0 if there is no room
     */
    double getBodyHeight( int pageKind) {
      double height = computeFooterTop( pageKind) - getBodyY( pageKind);

      if (height < 0.0) {
          System.err.println( xorChars( propertyNames[17])
                         + getBodyY(pageKind) + xorChars( propertyNames[19])
                         + computeFooterTop(pageKind));
          System.err.println(xorChars( propertyNames[18]));
          return 0.0;
      }

      return height;
    }

    private double computeFooterTop( int pageKind) {
      double footerTop = computeBottomEdge();

      if (measureFooterHeight( pageKind) > 0) {
        footerTop -= (measureFooterHeight( pageKind) + resolveGapAboveFooter());
      }

      return footerTop;
    }

    private double computeBottomEdge() {      
      int o = resolveOrientation();
      
      return resolvePageHeight( o)
                 - Math.max( resolveBottomEdge( o), resolveBottomMargin()) - 1;
    }

    private double computeContentX() {
      double x = 0.0;

      int flowFlag = J2Printer.flowFlag;

      int o = resolveOrientation();

      x = Math.max( resolveLeftEdge( o), resolveLeftMargin());

      if (isHeadersEnabled()) {
        if (o == PORTRAIT) {
          x -= defaultLeftMargin;
          if (flowFlag == 0) {
            return x + 1;
          }
        }

        if (o == LANDSCAPE) {
          x += defaultTopMargin;
          if (flowFlag != 0) {
            x -= defaultTopMargin;
          }
        } else {
          x -= defaultTopMargin;
        }
      }

      return x + 1;
    }

    private double computeContentY() {
      double y = 0.0;
      int flowFlag = J2Printer.flowFlag;
      int o = resolveOrientation();

      y = Math.max( resolveTopEdge( o), resolveTopMargin());

      if (isHeadersEnabled()) {
        if (o == PORTRAIT) {
          y -= defaultTopMargin;
          if (flowFlag == 0) {
            return y + 2;
          }
        }

        if (o == LANDSCAPE) {
          y -= defaultLeftMargin;
          if (flowFlag != 0) {
            y += defaultRightMargin;
          }
        } else {
          y += defaultRightMargin;
        }
      }

      return y + 2;
    }

    private double computeContentWidth() {
      int o = resolveOrientation();

      return resolvePageWidth( o)
                 - Math.max( resolveLeftEdge( o), resolveLeftMargin())
                 - Math.max( resolveRightEdge( o), resolveRightMargin()) - 1;
    }

    private double computeContentHeight() {
      return computeBottomEdge() - computeContentY();
    }

    int getEffectiveOrientation() {
      return resolveOrientation();
    }

    double getEffectiveScale() {
      return resolveScale();
    }

    static synchronized void applyPrinterJob( PrinterJob job) {
      defaultLeftMargin = 18;
      defaultRightMargin = 18;
      defaultTopMargin = 18;
      defaultBottomMargin = 15.12;

      if (job != null) {
        if (!restricted) {
          PageFormat pg = new PageFormat();
          Paper paper = new Paper();
          double w = getPaperWidth();
          double h2 = getPaperHeight();

          paper.setImageableArea( 0, 0, w, h2);
          paper.setSize( w, h2);
          pg.setPaper( paper);
          pg.setOrientation( PageFormat.PORTRAIT);

          pg = job.validatePage( pg);

          defaultLeftMargin = pg.getImageableX();
          defaultTopMargin = pg.getImageableY();

          defaultRightMargin = (pg.getWidth() - pg.getImageableWidth())
                               - defaultLeftMargin;
          defaultBottomMargin = (pg.getHeight() - pg.getImageableHeight())
                                - defaultTopMargin;
          paperHeight = pg.getHeight();
          paperWidth = pg.getWidth();
        }
      }
    }

    static void setStartingPageNumber( int n) {
      startingPageNumber = n;
    }

    static int getStartingPageNumber() {
      return startingPageNumber;
    }

    void paintPage( int pageKind, Graphics g, int pageNumber) {
      if (g == null) {
        return;
      }

      g.translate(( int)computeContentX(), ( int)computeContentY());
      g.setColor( Color.black);
      pageNumber += (getStartingPageNumber() - 1);

      paintHeader( pageKind, g, pageNumber);
      paintFooter( pageKind, g, pageNumber);
      g.translate( -( int)computeContentX(), -( int)computeContentY());
    }

    private void drawText( Graphics g, String text, int x, int y) {
      g.drawString( text, x, y);
    }

    private void drawLine( Graphics g, int x0, int y0, int x1, int y1) {
      g.drawLine( x0, y0, x1, y1);
    }

    private boolean isText( Object obj) {
      return obj instanceof String;
    }

    private boolean isLabel( Object obj) {
      return obj instanceof JLabel;
    }

    private boolean isTextComponent( Object obj) {
      return obj instanceof JTextComponent;
    }

    private String asText( Object obj) {
      return (String)obj;
    }

    private JLabel asLabel( Object obj) {
      return (JLabel)obj;
    }

    private JTextComponent asTextComponent( Object obj) {
      return (JTextComponent)obj;
    }

    private void paintHeader( int pageKind, Graphics g, int pageNumber) {
      int width = ( int)computeContentWidth();
      Font font = getHeaderFontItem( pageKind);
      FontMetrics fm = g.getFontMetrics( font);
      int h0 = 0;

      g.setFont( font);

      int ascent = fm.getAscent();
      int textHeight = ascent + fm.getDescent();
      int baseLine = ascent - 1;
      int padding = 2;

      if (isText( getHeaderLeftItem( pageKind))) {
        String s = expandPlaceholders( ( String)getHeaderLeftItem( pageKind), pageNumber);

        if (s.length() > 0) {
          h0 = Math.max( h0, textHeight);

          g.setFont( font);
          g.drawString( s, padding, baseLine);
        }
      } else if (isLabel( getHeaderLeftItem( pageKind))) {
        JLabel label = ( JLabel)getHeaderLeftItem( pageKind);
        String s = label.getText();

        label.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = label.getPreferredSize();
        label.setSize( txtSize);
        h0 = Math.max( h0, txtSize.height);
       
        g.translate( padding, padding);
        label.print( g);
        g.translate( -padding, -padding);
        label.setText( s);
      } else if (isTextComponent( getHeaderLeftItem( pageKind))) {
        JTextComponent tcom = ( JTextComponent)getHeaderLeftItem( pageKind);
        String s = tcom.getText();

        tcom.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = tcom.getPreferredSize();
        tcom.setSize( txtSize);
        h0 = Math.max( h0, txtSize.height);

        g.translate( padding, padding);
        tcom.print( g);
        g.translate( -padding, -padding);
        tcom.setText(s);
      }

      if (isText( getHeaderCenterItem( pageKind))) {
        String s = expandPlaceholders( ( String)getHeaderCenterItem( pageKind), pageNumber);

        if (s.length() > 0) {
          h0 = Math.max( h0, textHeight);

          g.setFont( font);
          g.drawString( s, (width - fm.stringWidth( s)) / 2, baseLine);
        }
      } else if (isLabel( getHeaderCenterItem( pageKind))) {
        JLabel label = ( JLabel)getHeaderCenterItem( pageKind);
        String s = label.getText();

        label.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = label.getPreferredSize();
        label.setSize( txtSize);
        
        h0 = Math.max( h0, txtSize.height);
        int tx = (width - txtSize.width) / 2;
        g.translate( tx, padding);
        label.print( g);
        g.translate( -tx, -padding);
        label.setText( s);
      } else if (isTextComponent( getHeaderCenterItem( pageKind))) {
        JTextComponent tcom = ( JTextComponent)getHeaderCenterItem( pageKind);
        String s = tcom.getText();

        tcom.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = tcom.getPreferredSize();
        tcom.setSize( txtSize);
        
        h0 = Math.max( h0, txtSize.height);
        int tx = (width - txtSize.width) / 2;
        g.translate( tx, padding);
        tcom.print( g);
        g.translate( -tx, -padding);
        tcom.setText( s);
      }

      if (isText( getHeaderRightItem( pageKind))) {
        String s = expandPlaceholders( ( String)getHeaderRightItem( pageKind), pageNumber);

        if (s.length() > 0) {
          h0 = Math.max( h0, textHeight);

          g.setFont( font);
          g.drawString( s, width - fm.stringWidth( s) - padding, baseLine);
        }
      } else if (isLabel( getHeaderRightItem( pageKind))) {
        JLabel label = ( JLabel)getHeaderRightItem( pageKind);
        String s = label.getText();

        label.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = label.getPreferredSize();
        label.setSize( txtSize);
        
        h0 = Math.max( h0, txtSize.height);
        int tx = width - txtSize.width - padding;
        g.translate( tx, padding);
        label.print( g);
        g.translate( -tx, -padding);
        label.setText( s);
      } else if (isTextComponent( getHeaderRightItem( pageKind))) {
        JTextComponent tcom = ( JTextComponent)getHeaderRightItem( pageKind);
        String s = tcom.getText();

        tcom.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = tcom.getPreferredSize();
        tcom.setSize( txtSize);

        h0 = Math.max( h0, txtSize.height);
        int tx = width - txtSize.width - padding;
        g.translate( tx, padding);
        tcom.print( g);
        g.translate( -tx, -padding);
        tcom.setText( s);
      }

      g.setColor( Color.black);

      if (h0 <= 0) {
        return;
      }

      int x0 = 0;
      int x1 = width;
      int y0 = 0;
      int y2 = h0;
      int border = resolveHeaderLine( pageKind);

      if ((border == LINE) || (border == BOX)) {
        drawLine( g, x0, y2, x1, y2);
      }

      if (border == BOX) {
        drawLine( g, x0, y0, x1, y0);
        drawLine( g, x0, y2, x0, y0);
        drawLine( g, x1, y2, x1, y0);
      }
    }

    private void paintFooter( int pageKind, Graphics g, int pageNumber) {
      int width = ( int)computeContentWidth();
      int height = ( int)computeContentHeight();
      Font font = resolveFooterFont( pageKind);
      FontMetrics fm = g.getFontMetrics( font);
      int h0 = 0;

      g.setFont( font);

      int ascent = fm.getAscent();
      int descent = fm.getDescent();
      int textHeight = ascent + descent;
      int baseLine = height - descent - 1;
      int padding = 2;

      if (isText( resolveFooterLeft( pageKind))) {
        String s = expandPlaceholders( ( String)resolveFooterLeft( pageKind), pageNumber);

        if (s.length() > 0) {
          h0 = Math.max( h0, textHeight);

          g.setFont( font);
          g.drawString( s, padding, baseLine);
        }
      } else if (isLabel( resolveFooterLeft( pageKind))) {
        JLabel label = ( JLabel)resolveFooterLeft( pageKind);
        String s = label.getText();

        label.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = label.getPreferredSize();
        label.setSize( txtSize);
        
        h0 = Math.max( h0, txtSize.height);
        int ty = height - txtSize.height - 1;
        g.translate( padding, ty);
        label.print( g);
        g.translate( -padding, -ty);
        label.setText( s);
      } else if (isTextComponent( resolveFooterLeft( pageKind))) {
        JTextComponent tcom = ( JTextComponent)resolveFooterLeft( pageKind);
        String s = tcom.getText();

        tcom.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = tcom.getPreferredSize();
        tcom.setSize( txtSize);
        
        h0 = Math.max( h0, txtSize.height);
        int ty = height - txtSize.height - 1;
        g.translate( padding, ty);
        tcom.print( g);
        g.translate( -padding, -ty);
        tcom.setText( s);
      }

      if (isText( resolveFooterCenter( pageKind))) {
        String s = expandPlaceholders( ( String)resolveFooterCenter( pageKind), pageNumber);

        if (s.length() > 0) {
          h0 = Math.max( h0, textHeight);

          g.setFont( font);
          g.drawString( s, (width - fm.stringWidth( s)) / 2, baseLine);
        }
      } else if (isLabel( resolveFooterCenter( pageKind))) {
        JLabel label = ( JLabel)resolveFooterCenter( pageKind);
        String s = label.getText();

        label.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = label.getPreferredSize();
        label.setSize( txtSize);
        
        h0 = Math.max( h0, txtSize.height);
        int ty = height - txtSize.height - 1;
        int tx = (width - txtSize.width) / 2;
        g.translate( tx, ty);
        label.print( g);
        g.translate( -tx, -ty);
        label.setText( s);
      } else if (isTextComponent( resolveFooterCenter( pageKind))) {
        JTextComponent tcom = ( JTextComponent)resolveFooterCenter( pageKind);
        String s = tcom.getText();

        tcom.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = tcom.getPreferredSize();
        tcom.setSize( txtSize);

        h0 = Math.max( h0, txtSize.height);
        int ty = height - txtSize.height - 1;
        int tx = (width - txtSize.width) / 2;
        g.translate( tx, ty);
        tcom.print( g);
        g.translate( -tx, -ty);
        tcom.setText( s);
      }

      if (isText( resolveFooterRight( pageKind))) {
        String s = expandPlaceholders( ( String)resolveFooterRight( pageKind), pageNumber);

        if (s.length() > 0) {
          h0 = Math.max( h0, textHeight);

          g.setFont( font);
          g.drawString( s, width - fm.stringWidth( s) - padding, baseLine);
        }
      } else if (isLabel( resolveFooterRight( pageKind))) {
        JLabel label = ( JLabel)resolveFooterRight( pageKind);
        String s = label.getText();

        label.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = label.getPreferredSize();
        label.setSize( txtSize);
                
        h0 = Math.max( h0, txtSize.height);
        int ty = height - txtSize.height - 1;
        int tx = width - txtSize.width - padding;
        g.translate( tx, ty);
        label.print( g);
        g.translate( -tx, -ty);
        label.setText( s);
      } else if (isTextComponent( resolveFooterRight( pageKind))) {
        JTextComponent tcom = ( JTextComponent)resolveFooterRight( pageKind);
        String s = tcom.getText();

        tcom.setText( expandPlaceholders( s, pageNumber));
        Dimension txtSize = tcom.getPreferredSize();
        tcom.setSize( txtSize);

        h0 = Math.max( h0, txtSize.height);
        int ty = height - txtSize.height - 1;
        int tx = width - txtSize.width - padding;
        g.translate( tx, ty);
        tcom.print( g);
        g.translate( -tx, -ty);
        tcom.setText( s);
      }

      g.setColor( Color.black);

      if (h0 <= 0) {
        return;
      }

      int left = 0;
      int right = width;
      int top = height - h0;
      int bottom = height;
      int border = resolveFooterLine( pageKind);

      if ((border == LINE) || (border == BOX)) {
        drawLine( g, left, top, right, top);
      }

      if (border == BOX) {
        drawLine( g, left, bottom, right, bottom);
        drawLine( g, left, bottom, left, top);
        drawLine( g, right, bottom, right, top);
      }
    }

    private String expandPlaceholders( String s, int n) {
      if (s == null) {
        return s;
      }

      int index;

      while (propertyNames[2].length() > 0 && (index = s.indexOf( xorChars( propertyNames[2]), 0)) != -1) {
        s = s.substring(0, index) + n + s.substring(index + 3, s.length());
      }

      int ix1;
      int ix2;

      while (propertyNames[1].length() > 0 && (ix1 = s.indexOf( xorChars( propertyNames[1]), 0)) != -1) {
        ix2 = s.indexOf( xorChars( propertyNames[1]), ix1 + 3);
        if (ix2 == -1) {
          return s;
        }

        DateFormat df = new SimpleDateFormat(s.substring(ix1 + 3, ix2));

        if (now == null) {
          now = new Date();
        }

        String ds = df.format(now);
        String head = "";

        if (ix1 > 0) {
          head = s.substring(0, ix1);
        }

        String tail = "";

        if (ix2 + 3 < s.length()) {
          tail = s.substring(ix2 + 3, s.length());
        }

        s = head + ds + tail;
      }

      return s;
    }

    private int measureHeaderHeight( int pageKind) {
      Font font = getHeaderFontItem( pageKind);
      FontMetrics fm = measureLabel.getFontMetrics( font);
      int ascent = fm.getAscent();
      int descent = fm.getDescent();
      int textHeight = ascent + descent;
      int h0 = 0;

      if (isText( getHeaderLeftItem( pageKind))
                  && (asText( getHeaderLeftItem( pageKind)).length() > 0)) {
        h0 = Math.max( h0, textHeight);
      } else if (isLabel( getHeaderLeftItem( pageKind))) {
        h0 = Math.max( h0, asLabel( getHeaderLeftItem( pageKind)).getPreferredSize().height);
      } else if (isTextComponent( getHeaderLeftItem( pageKind))) {
        h0 = Math.max( h0, asTextComponent( getHeaderLeftItem( pageKind))
                           .getPreferredSize().height);
      }

      if (isText( getHeaderCenterItem( pageKind))
                  && (asText( getHeaderCenterItem( pageKind)).length() > 0)) {
        h0 = Math.max( h0, textHeight);
      } else if (isLabel( getHeaderCenterItem( pageKind))) {
        h0 = Math.max( h0, asLabel( getHeaderCenterItem( pageKind))
                           .getPreferredSize().height);
      } else if (isTextComponent( getHeaderCenterItem( pageKind))) {
        h0 = Math.max( h0, asTextComponent( getHeaderCenterItem( pageKind))
                           .getPreferredSize().height);
      }

      if (isText( getHeaderRightItem( pageKind))
                  && (asText( getHeaderRightItem( pageKind)).length() > 0)) {
        h0 = Math.max( h0, textHeight);
      } else if (isLabel( getHeaderRightItem( pageKind))) {
        h0 = Math.max( h0, asLabel( getHeaderRightItem( pageKind))
                           .getPreferredSize().height);
      } else if (isTextComponent( getHeaderRightItem( pageKind))) {
        h0 = Math.max( h0, asTextComponent( getHeaderRightItem( pageKind))
                           .getPreferredSize().height);
      }

      return h0;
    }

    private int measureFooterHeight( int pageKind) {
      Font font = resolveFooterFont( pageKind);
      FontMetrics fm = measureLabel.getFontMetrics( font);
      int ascent = fm.getAscent();
      int descent = fm.getDescent();
      int textHeight = ascent + descent;
      int h0 = 0;

      if (isText( resolveFooterLeft( pageKind))
                  && (asText( resolveFooterLeft( pageKind)).length() > 0)) {
        h0 = Math.max( h0, textHeight);
      } else if (isLabel( resolveFooterLeft( pageKind))) {
        h0 = Math.max( h0, asLabel( resolveFooterLeft( pageKind))
                           .getPreferredSize().height);
      } else if (isTextComponent( resolveFooterLeft( pageKind))) {
        h0 = Math.max( h0, asTextComponent( resolveFooterLeft( pageKind))
                           .getPreferredSize().height);
      }

      if (isText( resolveFooterCenter( pageKind))
                  && (asText( resolveFooterCenter( pageKind)).length() > 0)) {
        h0 = Math.max( h0, textHeight);
      } else if (isLabel( resolveFooterCenter( pageKind))) {
        h0 = Math.max( h0, asLabel( resolveFooterCenter( pageKind))
                           .getPreferredSize().height);
      } else if (isTextComponent( resolveFooterCenter( pageKind))) {
        h0 = Math.max( h0, asTextComponent( resolveFooterCenter( pageKind))
                           .getPreferredSize().height);
      }

      if (isText( resolveFooterRight( pageKind))
                  && (asText( resolveFooterRight( pageKind)).length() > 0)) {
        h0 = Math.max( h0, textHeight);
      } else if (isLabel( resolveFooterRight( pageKind))) {
        h0 = Math.max( h0, asLabel( resolveFooterRight( pageKind))
                           .getPreferredSize().height);
      } else if (isTextComponent( resolveFooterRight( pageKind))) {
        h0 = Math.max( h0, asTextComponent( resolveFooterRight( pageKind))
                           .getPreferredSize().height);
      }

      return h0;
    }

    static void resetDate() {
      now = null;
    }

    private double resolveLeftMargin() {
      return (leftMargin >= 0) ? leftMargin : defaults.leftMargin;
    }

    private double resolveRightMargin() {
      return (rightMargin >= 0) ? rightMargin : defaults.rightMargin;
    }

    private double resolveTopMargin() {
      return (topMargin >= 0) ? topMargin : defaults.topMargin;
    }

    private double resolveBottomMargin() {
      return (bottomMargin >= 0) ? bottomMargin : defaults.bottomMargin;
    }

    private double resolveGapBelowHeader() {
      return (gapBelowHeader >= 0) ? gapBelowHeader : defaults.gapBelowHeader;
    }

    private double resolveGapAboveFooter() {
      return (gapAboveFooter >= 0) ? gapAboveFooter : defaults.gapAboveFooter;
    }

    private int resolveOrientation() {
      return (orientation >= 0) ? orientation : defaults.orientation;
    }

    private double resolveScale() {
      return (scale >= 0) ? scale : defaults.scale;
    }

    private Object getHeaderLeftItem( int pageKind) {
      return pageable == null ? headerLeft[pageKind] : pageable.headerLeftAt( pageKind);
    }

    private Object getHeaderCenterItem( int pageKind) {
      return pageable == null ? headerCenter[pageKind] : pageable.headerCenterAt( pageKind);
    }

    private Object getHeaderRightItem( int pageKind) {
      return pageable == null ? headerRight[pageKind] : pageable.headerRightAt( pageKind);
    }

    private Font getHeaderFontItem( int pageKind) {
      return pageable == null ? headerFonts[pageKind] : pageable.headerFontAt( pageKind);
    }

    private int resolveHeaderLine( int pageKind) {
      return (headerBorders[pageKind] >= 0) ? headerBorders[pageKind]
             : defaults.headerBorders[pageKind];
    }

    private Object resolveFooterLeft( int pageKind) {
      return (footerLeft[pageKind] != null) ? footerLeft[pageKind] :
                                               defaults.footerLeft[pageKind];
    }

    private Object resolveFooterCenter( int pageKind) {
      return (footerCenter[pageKind] != null) ?
          footerCenter[pageKind] : defaults.footerCenter[pageKind];
    }

    private Object resolveFooterRight( int pageKind) {
      return (footerRight[pageKind] != null) ?
          footerRight[pageKind] : defaults.footerRight[pageKind];
    }

    private int resolveFooterLine( int pageKind) {
      return (footerBorders[pageKind] >= 0) ? footerBorders[pageKind]
             : defaults.footerBorders[pageKind];
    }

    private Font resolveFooterFont( int pageKind) {
      return (footerFonts[pageKind] != null) ? footerFonts[pageKind]
             : defaults.footerFonts[pageKind];
    }

    private double resolveLeftEdge(int orientation) {
      return (orientation == PORTRAIT) ? defaultLeftMargin :
          (orientation == LANDSCAPE) ? defaultBottomMargin
                                     : defaultTopMargin;
    }

    private double resolveRightEdge(int orientation) {
        return (orientation == PORTRAIT) ? defaultRightMargin :
            (orientation == LANDSCAPE) ? defaultTopMargin
                                       : defaultBottomMargin;
    }

    private double resolveTopEdge(int orientation) {
        return (orientation == PORTRAIT) ? defaultTopMargin :
            (orientation == LANDSCAPE) ? defaultLeftMargin
                                       : defaultRightMargin;
    }

    private double resolveBottomEdge(int orientation) {
        return (orientation == PORTRAIT) ? defaultBottomMargin :
            (orientation == LANDSCAPE) ? defaultRightMargin
                                       : defaultLeftMargin;
    }

    private double resolvePageWidth(int orientation) {
        return (orientation == PORTRAIT) ? paperWidth : paperHeight;
    }

    private double resolvePageHeight(int orientation) {
        return (orientation == PORTRAIT) ? paperHeight : paperWidth;
    }

    void setHeadersEnabled( boolean b) {
        headersEnabled = b;
        firePropertyChange( xorChars( propertyNames[27]));
    }

    synchronized boolean isHeadersEnabled() {
        return headersEnabled;
    }

    void setDefaultBottomMargin( double m) {
        defaultBottomMargin = POINTS_PER_INCH * m;
        firePropertyChange( xorChars( propertyNames[23]));
    }

    synchronized double getDefaultBottomMargin() {
        return defaultBottomMargin / POINTS_PER_INCH;
    }

    void setDefaultRightMargin( double m) {
        defaultRightMargin = POINTS_PER_INCH * m;
        firePropertyChange( xorChars( propertyNames[24]));
    }

    synchronized double getDefaultRightMargin() {
        return defaultRightMargin / POINTS_PER_INCH;
    }

    void setDefaultTopMargin( double m) {
        defaultTopMargin = POINTS_PER_INCH * m;
        firePropertyChange( xorChars( propertyNames[14]));
    }

    synchronized double getDefaultTopMargin() {
        return defaultTopMargin / POINTS_PER_INCH;
    }

    void setDefaultLeftMargin( double m) {
        defaultLeftMargin = POINTS_PER_INCH * m;
        firePropertyChange( xorChars( propertyNames[4]));
    }

    synchronized double getDefaultLeftMargin() {
        return defaultLeftMargin / POINTS_PER_INCH;
    }

    void setHeaderFonts( Font font) {
        setHeaderFontAt( FIRST, font);
        setHeaderFontAt( REST, font);
    }

    synchronized Font getHeaderFont() {
        return getHeaderFontAt( FIRST);
    }

    void setHeaderFontAt(int pageKind, Font font) {
        headerFonts[pageKind] = font;
        firePropertyChange( xorChars( propertyNames[21]));
    }

    synchronized Font getHeaderFontAt(int pageKind) {
        return headerFonts[pageKind];
    }

    void setFooterFonts(Font font) {
        setFooterFontAt(FIRST, font);
        setFooterFontAt(REST, font);
    }

    synchronized Font getFooterFont() {
        return getFooterFontAt( FIRST);
    }

    void setFooterFontAt( int pageKind, Font font) {
        footerFonts[pageKind] = font;
        firePropertyChange( xorChars( propertyNames[6]));
    }

    synchronized Font getFooterFontAt(int pageKind) {
        return footerFonts[pageKind];
    }

    void setFooterLeft(Object obj) {
        setFooterLeftAt(FIRST, obj);
        setFooterLeftAt(REST, obj);
    }

    synchronized Object getFooterLeft() {
        return getFooterLeftAt( FIRST);
    }

    void setFooterLeftAt(int pageKind, Object obj) {
        footerLeft[pageKind] = obj;
        firePropertyChange( xorChars( propertyNames[13]));
    }

    synchronized Object getFooterLeftAt( int pageKind) {
        return footerLeft[pageKind];
    }

    void setFooterCenter( Object obj) {
        setFooterCenterAt(FIRST, obj);
        setFooterCenterAt(REST, obj);
    }

    synchronized Object getFooterCenter() {
        return getFooterCenterAt( FIRST);
    }

    void setFooterCenterAt( int pageKind, Object obj) {
        footerCenter[pageKind] = obj;
        firePropertyChange( xorChars( propertyNames[12]));
    }

    synchronized Object getFooterCenterAt( int pageKind) {
        return footerCenter[pageKind];
    }

    void setFooterRight( Object obj) {
        setFooterRightAt(FIRST, obj);
        setFooterRightAt(REST, obj);
    }

    synchronized Object getFooterRight() {
        return getFooterRightAt( FIRST);
    }

    void setFooterRightAt( int pageKind, Object obj) {
        footerRight[pageKind] = obj;
        firePropertyChange( xorChars( propertyNames[7]));
    }

    synchronized Object getFooterRightAt(int pageKind) {
        return footerRight[pageKind];
    }

    void setHeaderLeft(Object obj) {
        setHeaderLeftAt(FIRST, obj);
        setHeaderLeftAt(REST, obj);
    }

    synchronized Object getHeaderLeft() {
        return getHeaderLeftAt( FIRST);
    }

    void setHeaderLeftAt( int pageKind, Object obj) {
        headerLeft[pageKind] = obj;
        firePropertyChange( xorChars( propertyNames[25]));
    }

    synchronized Object getHeaderLeftAt(int pageKind) {
        return headerLeft[pageKind];
    }

    void setHeaderCenter( Object obj) {
        setHeaderCenterAt(FIRST, obj);
        setHeaderCenterAt(REST, obj);
    }

    synchronized Object getHeaderCenter() {
        return getHeaderCenterAt( FIRST);
    }

    void setHeaderCenterAt( int pageKind, Object obj) {
        headerCenter[pageKind] = obj;
        firePropertyChange( xorChars( propertyNames[0]));
    }

    synchronized Object getHeaderCenterAt(int pageKind) {
        return headerCenter[pageKind];
    }

    void setHeaderRight( Object obj) {
        setHeaderRightAt(FIRST, obj);
        setHeaderRightAt(REST, obj);
    }

    synchronized Object getHeaderRight() {
        return getHeaderRightAt( FIRST);
    }

    void setHeaderRightAt( int pageKind, Object obj) {
        headerRight[pageKind] = obj;
        firePropertyChange( xorChars( propertyNames[20]));
    }

    synchronized Object getHeaderRightAt(int pageKind) {
        return headerRight[pageKind];
    }

    void setHeaderBorder( int border) {
        setHeaderBorderAt(FIRST, border);
        setHeaderBorderAt(REST, border);
    }

    synchronized int getHeaderBorder() {
        return getHeaderBorderAt( FIRST);
    }

    void setHeaderBorderAt(int pageKind, int border) {
        headerBorders[pageKind] = (border == GLOBAL) ? BOX : border;
        firePropertyChange( xorChars( propertyNames[26]));
    }

    synchronized int getHeaderBorderAt( int pageKind) {
        return headerBorders[pageKind];
    }

    void setFooterBorder( int border) {
        setFooterBorderAt(FIRST, border);
        setFooterBorderAt(REST, border);
    }

    synchronized int getFooterBorder() {
        return getFooterBorderAt( FIRST);
    }

    void setFooterBorderAt( int pageKind, int border) {
        footerBorders[pageKind] = (border == GLOBAL) ? BOX : border;
        firePropertyChange( xorChars( propertyNames[3]));
    }

    synchronized int getFooterBorderAt(int pageKind) {
        return footerBorders[pageKind];
    }

    void setLeftMargin( double m) {
        leftMargin = POINTS_PER_INCH * m;
        firePropertyChange( xorChars( propertyNames[9]));
    }

    synchronized double getLeftMargin() {
        return leftMargin / POINTS_PER_INCH;
    }

    void setRightMargin( double m) {
        rightMargin = POINTS_PER_INCH * m;
        firePropertyChange( xorChars( propertyNames[5]));
    }

    synchronized double getRightMargin() {
        return rightMargin / POINTS_PER_INCH;
    }

    void setTopMargin( double m) {
        topMargin = POINTS_PER_INCH * m;
        firePropertyChange( xorChars( propertyNames[10]));
    }

    synchronized double getTopMargin() {
        return topMargin / POINTS_PER_INCH;
    }

    void setBottomMargin( double m) {
        bottomMargin = POINTS_PER_INCH * m;
        firePropertyChange( xorChars( propertyNames[11]));
    }

    synchronized double getBottomMargin() {
        return bottomMargin / POINTS_PER_INCH;
    }

    void setGapBelowHeader( double gap) {
        gapBelowHeader = POINTS_PER_INCH * gap;
        firePropertyChange( xorChars( propertyNames[8]));
    }

    synchronized double getGapBelowHeader() {
        return gapBelowHeader / POINTS_PER_INCH;
    }

    void setGapAboveFooter( double gap) {
        gapAboveFooter = POINTS_PER_INCH * gap;
        firePropertyChange( xorChars( propertyNames[22]));
    }

    synchronized double getGapAboveFooter() {
        return gapAboveFooter / POINTS_PER_INCH;
    }

    void setScale( double s) {
        scale = s;
        firePropertyChange( xorChars( propertyNames[16]));
    }

    synchronized double getScale() {
        return scale;
    }

    void setOrientation( int o) {
        orientation = o;
        firePropertyChange( xorChars( propertyNames[15]));
    }

    synchronized int getRawOrientation() {
        return orientation;
    }

    void addPropertyChangeListener( PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener( listener);
    }

    void removePropertyChangeListener( PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener( listener);
    }

    private void firePropertyChange( String property) {
        changeSupport.firePropertyChange( property, null, null);
    }
    
    /**
     * Returns the named system property, or null when it is not set;
     * an empty name names no property.
     */
    private static String property( String name) {
        return (name.length() == 0) ? null : System.getProperty( name);
    }

    private static String xorChars(String txt) {
        char expandedKey[] = txt.toCharArray();

        for( int i=0;i<expandedKey.length;i++) {
          expandedKey[i] ^= ((i % 5) == 0) ? 65 :
                            ((i % 5) == 1) ? 119 :
                            ((i % 5) == 2) ? 8 :
                            ((i % 5) == 3) ? 114 :
                                             16;
        }

        String s = new String( expandedKey);
    
        return s;
    }

    private static char[] xorToChars(String txt) {
        char expandedKey[] = txt.toCharArray();
        int length;

        do {
          length = expandedKey.length;
          if (length != 1) {
            return expandedKey;
          }
        } while (length == 0);

        expandedKey[0] ^= 0x33;

        return expandedKey;
    }
    
    private static String xorString(char expandedKey[]) {
        int i = 0;

        while (i < expandedKey.length) {
          expandedKey[i] ^= (((i % 5) == 0) ? 115 :
                              ((i % 5) == 1) ? 117 :
                              ((i % 5) == 2) ? 88 :
                              ((i % 5) == 3) ? 103 :
                                               51 );
          i++;
        }

        String txt = new String( expandedKey);

        return txt.intern();
    }
}
