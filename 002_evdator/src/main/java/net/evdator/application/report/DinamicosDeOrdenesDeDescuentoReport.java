/*
 * Builds a tabular report of discount orders, joined with their granted credits, borrowers,
 * catalog rows and any regularization, and writes it to a file. generateReport first builds an SQL
 * string from the filter object. Optional conditions go in either as inline numbers or as named
 * report parameters, and those parameters are declared on a DynamicJasper builder. Only the
 * columns whose codes appear in the selected-fields list are added. The report is then filled over
 * the inherited connection and passed to a static exporter chosen by the format string. Any
 * failure is printed and yields null instead of a ReporteVO.
 */
package net.evdator.application.report;

import ar.com.fdvs.dj.core.DynamicJasperHelper;
import ar.com.fdvs.dj.core.layout.ClassicLayoutManager;
import ar.com.fdvs.dj.domain.DynamicReport;
import ar.com.fdvs.dj.domain.Style;
import ar.com.fdvs.dj.domain.builders.ColumnBuilder;
import ar.com.fdvs.dj.domain.builders.DynamicReportBuilder;
import ar.com.fdvs.dj.domain.constants.Border;
import ar.com.fdvs.dj.domain.constants.Font;
import ar.com.fdvs.dj.domain.constants.HorizontalAlign;
import ar.com.fdvs.dj.domain.constants.Transparency;
import ar.com.fdvs.dj.domain.constants.VerticalAlign;
import ar.com.fdvs.dj.domain.entities.columns.AbstractColumn;

import java.awt.Color;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JExcelApiExporter;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.engine.export.JRTextExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;

/**
 * The column layout is decided on each call by camposSeleccionados. The connection, filter, export
 * path, print and base file name live in the parent Report.
 */
public class DinamicosDeOrdenesDeDescuentoReport extends Report implements IReport {
    
    /**
     * Numeric codes, 1 through 21, of the columns to show. They are tested with contains against
     * autoboxed Integer values, so the elements must be Integer objects: a Long or String holding
     * 1 would not match, and its column would be left out. Absent or unknown codes simply add no
     * column.
     */
    private ArrayList camposSeleccionados;
    
    /**
     * Stores the caller's list itself, so changes the caller makes to it later show up in the next
     * generateReport call.
     */
    public DinamicosDeOrdenesDeDescuentoReport(Connection connection, FiltroVO datosfiltro, ArrayList campos) {
        super(connection, datosfiltro);
        camposSeleccionados = campos;
        }
    
    /**
     * Builds, fills and exports in one pass. Returns a ReporteVO holding only the exported file
     * name, or null when any step throws.
     */
    @Override
    public ReporteVO generateReport() {

        // The report name doubles as the template name: the builder later loads
        // /reports/DinamicosDeOrdenesDeDescuentoReport.jrxml from the classpath.
        this.reportName = "DinamicosDeOrdenesDeDescuentoReport";
        // The static exportReport below recognises "xls", "pdf", "doc" and "txt"; any other value
        // produces HTML.
        this.exportType=datosFiltro.getFormato();
       
        // Title style for every column header: bold 7-point Verdana, white on light gray, centred.
        // It is opaque so that the gray background is actually painted.
        Style headerStyle = new Style("header");
        headerStyle.setFont(new Font(7, "Verdana", true));
        headerStyle.setBorderBottom(Border.PEN_1_POINT());
        headerStyle.setBackgroundColor(Color.LIGHT_GRAY);
        headerStyle.setTextColor(Color.white);
        headerStyle.setHorizontalAlign(HorizontalAlign.CENTER);
        headerStyle.setVerticalAlign(VerticalAlign.MIDDLE);
        headerStyle.setTransparency(Transparency.OPAQUE);
        
        //HEADER ESTILO
        Style headerVariables = new Style("headerVariables");
        // Applied below only as the grand-total legend style.
        headerVariables.setFont(Font.ARIAL_BIG_BOLD);
        headerVariables.setBorderBottom(Border.THIN());
        headerVariables.setHorizontalAlign(HorizontalAlign.RIGHT);
        headerVariables.setVerticalAlign(VerticalAlign.TOP);

        //AGRUPACION Y SUBTOTALES ESTILO
        Style groupVariables = new Style("groupVariables");
        groupVariables.setFont(Font.ARIAL_MEDIUM_BOLD);
        groupVariables.setTextColor(Color.BLUE);
        groupVariables.setBorderBottom(Border.THIN());
        groupVariables.setHorizontalAlign(HorizontalAlign.RIGHT);
        groupVariables.setVerticalAlign(VerticalAlign.BOTTOM);

        // Used as the data-cell style of every column, not for a report title.
        Style titleStyle = new Style("titleStyle");
        titleStyle.setFont(new Font(6, "Verdana", true));
        
        Style importeStyle = new Style();
        importeStyle.setHorizontalAlign(HorizontalAlign.RIGHT);

        //COLOREANDO LINEAS IMPARES
        Style oddRowStyle = new Style();
        // Background for alternating rows, used together with setPrintBackgroundOnOddRows. It has
        // no border and is opaque so that its fill shows.
        oddRowStyle.setBorder(Border.NO_BORDER());
        oddRowStyle.setTransparency(Transparency.OPAQUE);
                

        // The base query always carries the year and fortnight range. Every later condition is
        // appended with a leading " AND", so the base must end without a trailing conjunction.
        StringBuffer query = new StringBuffer();
        // Each CASE checks whether the LEFT JOIN found a REGULARIZACION row. With none, the
        // credit's original capital, interest and VAT are reported and componente is
        // 'OTORGAMIENTO'; otherwise the regularization amounts and 'REGULARIZACION' are used. A
        // credit with two regularization rows yields two output rows. The year and fortnight
        // bounds are compared separately: with years 2010 to 2012 and fortnights 5 to 24, an order
        // with quincena_ini 3 is excluded even if its year is in range.
        query.append("SELECT  D.num_renrivan       AS renrivan, " +
                "       D.rfc\t\t\t\t\t AS rfc, " +
                "       D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as nombre, " +
                "       CO.numero_prestamo      AS nu_prestamo, " +
                "       CS.id_cat_tipo_prestamo AS tipo, " +
                "       OD.id_cat_ramo          AS ramo, " +
                "       OD.id_cat_pagaduria     AS pagad, " +
                "       P.id_cat_entidad_fed    AS ent_fed, " +
                "       P.id_cat_delegacion     AS del, " +
                "       UA.id_cat_unidad_admin  AS u_a, " +
                "       O.id_cat_oficina        AS ofi, " +
                "       T.descripcion           AS tipo_de_orden_de_descuento, " +
                "       OD.plazo                AS plazo, " +
                "       OD.quincena_ini         AS qui_ini, " +
                "       OD.quincena_fin         AS qui_fin, " +
                "       OD.id_usuario\t\t\t AS id_usuario, " +
                "       OD.importe\t\t\t\t AS importe, " +     
                "       (case when R.id_credito_otorgado is null " +
                "then CO.capital_original else R.capital  end) as importe_prest, " +
                "       (case when R.id_credito_otorgado is null " +
                "then CO.interes_original else R.interes  end) as interes_ordinario, " +
                "       (case when R.id_credito_otorgado is null " +
                "then CO.iva_original     else R.iva      end) as iva_ordinario, " +
                "       (case when R.id_credito_otorgado is null " +
                "then 'OTORGAMIENTO'      else 'REGULARIZACION' end) as componente " + 
                "FROM    DERECHOHABIENTE     AS D, " +
                "       CREDITO_OTORGADO\t AS CO LEFT JOIN REGULARIZACION AS R ON CO.id_credito_otorgado = R.id_credito_otorgado, " +
                "       CREDITO_SOL         AS CS, " +
                "       ORDEN_DESCUENTO     AS OD, " +
                "       CAT_PAGADURIA       AS P, " +
                "       CAT_UNIDAD_ADMIN    AS UA, " +
                "       CAT_OFICINA         AS O, " +
                "       CAT_TIPO_OD         AS T " +
                "WHERE   CO.id_credito_otorgado  = OD.id_credito_otorgado AND" +
                "     CO.id_credito_sol       = CS.id_credito_sol AND" +
                "     CO.id_cat_oficina       = O.id_cat_oficina AND" +
                "     CO.num_renrivan           = D.num_renrivan AND" +
                "     CO.id_cat_pagaduria     = P.id_cat_pagaduria AND" +
                "     CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin AND" +
                "     OD.id_cat_tipo_od       = T.id_cat_tipo_od AND" +
                "     OD.anio_inicio >= " + datosFiltro.getAnioInicial() + " AND"+
                "     OD.anio_fin <= "+ datosFiltro.getAnioFinal() +" AND" +
                "     OD.quincena_ini>= " + datosFiltro.getQuincenaInicio() + " AND" +
                "     OD.quincena_fin<= " + datosFiltro.getQuincenaFinal() );
        

        // Integer filters treat 0 as "not set" and are concatenated straight into the SQL as
        // literals. For example, 4521 appends " AND D.num_renrivan=4521".
        if ( datosFiltro.getNumRenrivan() != 0) {
            query.append(" AND D.num_renrivan=" + datosFiltro.getNumRenrivan());
        }

        // Holds the filters that are bound through $P{} placeholders rather than pasted into the
        // SQL. The same map both declares the builder parameters and supplies their values at fill
        // time.
        Map queryParams = new HashMap();

        // Text filters are skipped when null or empty. A value such as an RFC becomes the
        // filtroRfc parameter and is compared for exact equality.
        if( datosFiltro.getRfc() != null && ! datosFiltro.getRfc().equals("")) {
            query.append(" AND D.rfc=$P{filtroRfc}");
            queryParams.put("filtroRfc", datosFiltro.getRfc());
        }

        if( datosFiltro.getNombre() != null && ! datosFiltro.getNombre().equals("")) {
            // Matches only the first-name column exactly; the surnames are not filtered.
            query.append(" AND D.nombre=$P{filtroNombre}");
            queryParams.put("filtroNombre", datosFiltro.getNombre());
        }

        if( datosFiltro.getNumPrestamo() != null && ! datosFiltro.getNumPrestamo().equals("")) {
            query.append(" AND CO.numero_prestamo=$P{filtroNumPrestamo}");
            queryParams.put("filtroNumPrestamo", datosFiltro.getNumPrestamo());
        }

        // The ramo, tipo de préstamo, entidad, delegación, unidad administrativa, oficina, tipo de
        // movimiento and plazo filters all follow the same 0-means-absent rule and inline the
        // number.
        if ( datosFiltro.getIdCatRamo() != 0) {
            query.append(" AND OD.id_cat_ramo=" + datosFiltro.getIdCatRamo());
        }

        // The pagaduría id is a string here, so unlike the numeric catalog ids it is bound as a
        // parameter.
        if( datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {
            query.append(" AND OD.id_cat_pagaduria=$P{filtroIdRPagaduria}");
            queryParams.put("filtroIdRPagaduria", datosFiltro.getIdRPagaduria());
        }

        if ( datosFiltro.getIdCatTipoPrestamo() != 0) {
            query.append(" AND CS.id_cat_tipo_prestamo=" + datosFiltro.getIdCatTipoPrestamo());
        }

        if ( datosFiltro.getIdCatEntidadFed() != 0) {
            query.append(" AND P.id_cat_entidad_fed=" + datosFiltro.getIdCatEntidadFed());
        }

        if ( datosFiltro.getIdCatDelegacion() != 0) {
            query.append(" AND P.id_cat_delegacion=" + datosFiltro.getIdCatDelegacion());
        }

        if ( datosFiltro.getIdCatUnidadAdmin()  != 0) {
            query.append(" AND UA.id_cat_unidad_admin=" + datosFiltro.getIdCatUnidadAdmin());
        }

        if ( datosFiltro.getIdCatOficina() != 0) {
            query.append(" AND O.id_cat_oficina=" + datosFiltro.getIdCatOficina());
        }

        if ( datosFiltro.getIdTipoMovimiento() != 0) {
            query.append(" AND OD.id_cat_tipo_od=" + datosFiltro.getIdTipoMovimiento());
        }

        if ( datosFiltro.getPlazoOrdenQuincenas() != 0) {
            query.append(" AND OD.plazo=" + datosFiltro.getPlazoOrdenQuincenas());
        }

        // Skipped when null, or when the value's equals accepts the boxed Integer 0. Otherwise it
        // is bound as filtroImporteOrden and matched exactly against the order amount.
        if ( datosFiltro.getImporteOrden() != null && ! datosFiltro.getImporteOrden().equals(0)) {
            query.append(" AND OD.importe=$P{filtroImporteOrden}");
            queryParams.put("filtroImporteOrden", datosFiltro.getImporteOrden());
        }

        // Filters on the credit's original capital only, even for rows whose reported
        // importe_prest comes from a regularization.
        if ( datosFiltro.getImportePrestamo() != null && ! datosFiltro.getImportePrestamo().equals(0)) {
            query.append(" AND CO.capital_original=$P{filtroImportePrestamo}");
            queryParams.put("filtroImportePrestamo", datosFiltro.getImportePrestamo());
        }




        // Echoes the final SQL to standard output on every run.
        System.out.println( query.toString());

        DynamicReportBuilder drb = new DynamicReportBuilder();
        Integer margin = new Integer(20);
        // The SQL query becomes the report's data source. Every detail row is 15 units high, all
        // four margins are 20, and odd rows get oddRowStyle's background.
        drb.setQuery(query.toString(), "sql")
                .setPrintBackgroundOnOddRows(true)
                .setTemplateFile (this.getClass().getResource("/reports/").getPath()+this.reportName+".jrxml")
                .setDetailHeight(new Integer(15))
                .setLeftMargin(margin)
                .setRightMargin(margin)
                .setTopMargin(margin)
                .setBottomMargin(margin)
                .setPrintBackgroundOnOddRows(true)
                .setGrandTotalLegendStyle(headerVariables).setOddRowBackgroundStyle(oddRowStyle);

        // Declares each placeholder with the runtime class of its value; for example, a String RFC
        // declares filtroRfc as java.lang.String. The query's $P{} references need these
        // declarations to resolve when the report is compiled.
        for (Object key : queryParams.keySet()) {
            drb.addParameter((String) key, queryParams.get(key).getClass().getName());
        }

        
            
        try {
            
            // Every column's property name must equal an SQL alias exactly, and all are declared
            // as String. Each starts 85 wide with the same body and header styles.
            AbstractColumn columnIsste  = ColumnBuilder.getInstance().setColumnProperty("renrivan"
                ,String.class.getName())
                .setTitle("NUMERO RENRIVAN")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnRfc = ColumnBuilder.getInstance().setColumnProperty("rfc"
                ,String.class.getName())
                .setTitle("R.F.C.")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnNombre = ColumnBuilder.getInstance().setColumnProperty("nombre"
                ,String.class.getName())
                .setTitle("NOMBRE")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnNu_prestamo = ColumnBuilder.getInstance().setColumnProperty("nu_prestamo"
                ,String.class.getName())
                .setTitle("NUMERO DE PRESTMO")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnTipo = ColumnBuilder.getInstance().setColumnProperty("tipo"
                ,String.class.getName())
                .setTitle("TIPO DE PRESTAMO")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnRamo = ColumnBuilder.getInstance().setColumnProperty("ramo"
                ,String.class.getName())
                .setTitle("RAMO")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnPagad = ColumnBuilder.getInstance().setColumnProperty("pagad"
                ,String.class.getName())
                .setTitle("PAGADURIA")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnEnt_fed  = ColumnBuilder.getInstance().setColumnProperty("ent_fed"
                ,String.class.getName())
                .setTitle("ENTIDAD")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnDel  = ColumnBuilder.getInstance().setColumnProperty("del"
                ,String.class.getName())
                .setTitle("DELEGACION")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnU_a  = ColumnBuilder.getInstance().setColumnProperty("u_a"
                ,String.class.getName())
                .setTitle("UNIDAD ADMINISTRATIVA")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnOfi = ColumnBuilder.getInstance().setColumnProperty("ofi"
                ,String.class.getName())
                .setTitle("OFICINA")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnTipo_de_orden_de_descuento = ColumnBuilder.getInstance().setColumnProperty("tipo_de_orden_de_descuento"
                ,String.class.getName())
                .setTitle("TIPO DE MOVIMIENTO")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnPlazo = ColumnBuilder.getInstance().setColumnProperty("plazo"
                ,String.class.getName())
                .setTitle("PLAZO")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();

            AbstractColumn columnQui_ini = ColumnBuilder.getInstance().setColumnProperty("qui_ini"
                ,String.class.getName())
                .setTitle("QUINCENA DE INICIO")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();

            AbstractColumn columnQui_fin = ColumnBuilder.getInstance().setColumnProperty("qui_fin"
                ,String.class.getName())
                .setTitle("QUINCENA FINAL")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnId_usuario  = ColumnBuilder.getInstance().setColumnProperty("id_usuario"
                ,String.class.getName())
                .setTitle("CLAVE DEL OPERADOR")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnImporte = ColumnBuilder.getInstance().setColumnProperty("importe"
                ,String.class.getName())
                .setTitle("IMPORTE DE LA ORDEN")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnImporte_prest = ColumnBuilder.getInstance().setColumnProperty("importe_prest"
                ,String.class.getName())
                .setTitle("IMPORTE DEL PRESTAMO")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnInteres_ordinario = ColumnBuilder.getInstance().setColumnProperty("interes_ordinario"
                ,String.class.getName())
                .setTitle("INTERES ORDINARIO")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnIva_ordinario = ColumnBuilder.getInstance().setColumnProperty("iva_ordinario"
                ,String.class.getName())
                .setTitle("IVA ORDINARIO")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();
            
            AbstractColumn columnComponente = ColumnBuilder.getInstance().setColumnProperty("componente"
                ,String.class.getName())
                .setTitle("COMPONENTE")
                .setWidth(new Integer(85))
                .setStyle(titleStyle)
                .setHeaderStyle(headerStyle)
                .build();

            
            // Reserves 25 units for the global header and footer variable bands.
            drb.setGlobalHeaderVariableHeight(new Integer(25));
            drb.setGlobalFooterVariableHeight(new Integer(25));
            // Columns appear in the order these blocks run, not in code order. This is why code 13
            // (plazo) is placed before code 12 (tipo de movimiento), and code 18 (operator key)
            // before 16 and 17.
            if( camposSeleccionados.contains( 1 ) ) {
                drb.addColumn( columnIsste );
            }
                
            if( camposSeleccionados.contains( 2 ) ) {
                drb.addColumn( columnRfc );
            }
                
            if( camposSeleccionados.contains( 3 ) ) {
                drb.addColumn( columnNombre );
            }
                
            if( camposSeleccionados.contains( 4 ) ) {
                 drb.addColumn( columnNu_prestamo ); 
            }
                
            if( camposSeleccionados.contains( 5 ) ) {
                drb.addColumn( columnTipo );
            }
                
            if( camposSeleccionados.contains( 6 ) ) {
                drb.addColumn( columnRamo );
            }
                
            if( camposSeleccionados.contains( 7 ) ) {
               drb.addColumn(  columnPagad );
            }
                
            if( camposSeleccionados.contains( 8 ) ) {
                drb.addColumn( columnEnt_fed );
            }
                
            if( camposSeleccionados.contains(9 ) ) {
                drb.addColumn( columnDel );
            }
                
            if( camposSeleccionados.contains( 10 ) ) {
                drb.addColumn( columnU_a );
            }
                
            if( camposSeleccionados.contains( 11 ) ) {
                drb.addColumn( columnOfi );
            }
             
            // With codes {12, 13} selected, the report shows PLAZO first and then TIPO DE
            // MOVIMIENTO.
            if( camposSeleccionados.contains( 13 ) ) {
                drb.addColumn( columnPlazo );
            }
             
            if( camposSeleccionados.contains( 12 ) ) {
                drb.addColumn( columnTipo_de_orden_de_descuento );
            }
             
            if( camposSeleccionados.contains( 14 ) ) {
                drb.addColumn( columnQui_ini );
            }
             
            if( camposSeleccionados.contains( 15 ) ) {
                drb.addColumn( columnQui_fin );
            }
             
            // Code 18 is checked before the amounts, so the operator key sits to the left of
            // IMPORTE DE LA ORDEN when both are chosen.
            if( camposSeleccionados.contains( 18 ) ) {
                drb.addColumn( columnId_usuario );
            }
             
            if( camposSeleccionados.contains( 16 ) ) {
                drb.addColumn( columnImporte );
            }
             
            if( camposSeleccionados.contains( 17 ) ) {
               drb.addColumn( columnImporte_prest );
            }
             
            if( camposSeleccionados.contains( 19 ) ) {
               drb.addColumn( columnInteres_ordinario );
            }
             
            if( camposSeleccionados.contains( 20 ) ) {
               drb.addColumn( columnIva_ordinario );
            }
             
            if( camposSeleccionados.contains( 21 ) ) {
               drb.addColumn( columnComponente );
            }

            // Scales the chosen columns so that together they fill the printable width: five
            // columns each get a wider share than their nominal 85.
            drb.setUseFullPageWidth(true);

            
            // Freezes the builder's query, parameters and columns into the report definition that
            // the fill step uses.
            DynamicReport dr = drb.build();

            // Fill parameters are the filter values plus the header logo URL.
            Map params = new HashMap();
            params.putAll(queryParams);
            // The logo URL is the filter's report path plus "logoreportes.jpg". A malformed URL is
            // printed and the report is still produced without HEADER_IMAGE.
            try {
                 params.put("HEADER_IMAGE", new URL(datosFiltro.getReportPath()+"logoreportes.jpg"));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }
            
            // Runs the SQL on the inherited connection and lays out the selected columns with the
            // classic layout manager.
            JasperPrint jp = DynamicJasperHelper.generateJasperPrint(dr, new ClassicLayoutManager(), this.connection,params);

            // Keeps the filled print on the parent as well as exporting it here.
            this.print =jp;
            
            // The parent supplies the base file name. The static exporter receives exportPath plus
            // that name and adds the extension to both.
            String generateName = super.exportReport();
            String reporteName = exportReport(generateName, jp, this.exportPath + generateName, this.exportType);
            // The returned name includes the extension, e.g. base "rep01" with format "pdf" gives
            // "rep01.pdf".
            if (reporteName != null ) {
                ReporteVO reporteVO = new ReporteVO();
                reporteVO.setNombre(reporteName);
                return reporteVO;
            } else {
                System.out.println(reporteName);
            } 
        } catch (Exception e) {
            // Builder, fill and non-xls export errors all end here; they are printed and the
            // method returns null.
            System.out.println(e);
        }

        return null;
    }
    
    /**
     * Writes the print according to formato. It appends the same extension to the full path and
     * the bare name, and returns the bare name. xls failures are caught and printed here, while
     * pdf, doc, txt and HTML failures propagate as JRException.
     */
    private static String exportReport(String reporte,JasperPrint jasperPrint,String destFileName,String formato) throws JRException{
        if (formato.equals("xls")){
            destFileName += ".xls";
            reporte +=".xls";
            try {
            JExcelApiExporter exporter = new JExcelApiExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, destFileName);        
            // Puts each report page on its own worksheet instead of one long sheet.
            exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.TRUE);
            exporter.exportReport();
            }catch (Exception e) {
                System.out.println(e);
            }
        }else if (formato.equals("pdf")){
            destFileName += ".pdf";
            reporte+=".pdf";
            JasperExportManager.exportReportToPdfFile(jasperPrint, destFileName);
        }else if (formato.equals("doc")){
            System.out.println("Generando reporte en doc");
            // Format "doc" actually produces an Office Open XML file with a .docx extension.
            destFileName += ".docx";
            reporte+=".docx";
            File docFileName = new File(destFileName);
            JRDocxExporter exporter = new JRDocxExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT,jasperPrint);
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE, docFileName);
            exporter.exportReport();
        }else if (formato.equals("txt")){
            destFileName += ".txt";
            reporte+=".txt";
            JRTextExporter exporter = new JRTextExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);        
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, destFileName);  
            // The text exporter maps the layout onto a character grid of 8 by 10 units per
            // character, which sets how many characters fit per line and per page.
            exporter.setParameter(JRTextExporterParameter.CHARACTER_WIDTH, new Integer (8));
            exporter.setParameter(JRTextExporterParameter.CHARACTER_HEIGHT, new Integer (10));
            exporter.exportReport();
        }else{
            // Any unrecognised format, including null-free values such as "html", writes HTML to
            // the path exactly as given, with no extension added.
            JasperExportManager.exportReportToHtmlFile(jasperPrint, destFileName);
        }
        // For the HTML fallback this is the parent's base name unchanged.
        return reporte;
    }
    
    
}
