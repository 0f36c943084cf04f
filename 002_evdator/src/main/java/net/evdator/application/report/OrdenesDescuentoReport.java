/*
 * Builds one SQL text listing discount orders for a ramo, a set of pagadurías and a span of start
 * periods, and passes it to the template as the QUERY parameter before the inherited fill and
 * export. Filter values are inlined as text rather than bound: numbers go through literalNumerico
 * and pagaduría ids through construyeStringPagad. generateReport returns a ReporteVO with the
 * exported name, or null when filling or exporting gives null.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.util.ArrayList;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class OrdenesDescuentoReport  extends Report implements IReport {

    /**
     * Pagaduría ids given to the constructor; each element is rendered with String.valueOf and
     * quoted into the IN list.
     */
    private ArrayList listaPagadurias;
    
    public OrdenesDescuentoReport(Connection connection, FiltroVO datosfiltro, ArrayList listaPagadurias) {
        super(connection, datosfiltro);
        this.listaPagadurias = listaPagadurias;
    }

    public ReporteVO generateReport() {
        fillParameters(this.datosFiltro);
        this.reportName = "OrdenDescuentoReport";
        this.exportType = this.datosFiltro.getFormato();
        if (fillReport() != null) {
            String generatedName = this.exportReport();
            if (generatedName != null) {
                ReporteVO reporteVO = new ReporteVO();
                reporteVO.setNombre(generatedName);
                return reporteVO;
            }
        }
        return null;
    }

    private void fillParameters(FiltroVO datosFiltro) {
        parameters.put("QUERY", constriuirQuery(datosFiltro));
    }

    /**
     * All joins are in the WHERE clause, so an order lacking any joined row (credit, worker,
     * request, type or concept) is left out. Quincena and year are bounded together as
     * year * 100 + quincena, so a range from quincena 20 to quincena 4 of the next year covers
     * the quincenas between them. Sorting by ramo, pagaduría and RFC keeps each worker's orders together within a
     * pagaduría.
     */
    private String constriuirQuery(FiltroVO datosFiltro) {
        StringBuilder query = new StringBuilder();
        // Worked bound: anioInicial 2023 and quincenaInicio 20 give 202320, and anioFinal 2024 and
        // quincenaFinal 4 give 202404, so an order starting in quincena 2 of 2024 (202402) falls
        // inside. A null filter value becomes the SQL literal null, which makes the BETWEEN or the
        // ramo test unknown, so no rows are returned. periodo_inicial and periodo_final join
        // quincena and year with no separator.
        query.append("SELECT orden_descuento.id_orden_descuento, ")
             .append("orden_descuento.id_cat_ramo, ")
             .append("orden_descuento.id_concepto_od, ")
             .append("cat_ramo.denominacion, ")
             .append("orden_descuento.id_cat_pagaduria, ")
             .append("cat_pagaduria.descripcion, ")
             .append("orden_descuento.quincena_ini AS quincena, ")
             .append("derechohabiente.num_renrivan AS numero_renrivan, ")
             .append("derechohabiente.rfc, ")
             .append("derechohabiente.primer_apellido || ' ' || derechohabiente.segundo_apellido || ' ' || derechohabiente.nombre AS nombre_trabajador, ")
             .append("cat_tipo_od.id_cat_tipo_od, ")
             .append("cat_tipo_od.descripcion AS tipo_od_descripcion, ")
             .append("orden_descuento.plazo, ")
             .append("orden_descuento.quincena_ini || orden_descuento.anio_inicio AS periodo_inicial, ")
             .append("orden_descuento.quincena_fin || orden_descuento.anio_fin AS periodo_final, ")
             .append("concepto_od.descripcion AS concepto_od_descripcion, ")
             .append("orden_descuento.importe, ")
             .append("credito_otorgado.numero_prestamo, ")
             .append("credito_sol.id_cat_tipo_prestamo, ")
             .append("cat_tipo_prestamo.descripcion ")
             .append("FROM orden_descuento, cat_ramo, cat_pagaduria, credito_otorgado, derechohabiente, cat_tipo_od, concepto_od, credito_sol, cat_tipo_prestamo ")
             .append("WHERE orden_descuento.id_cat_ramo = cat_ramo.id_cat_ramo ")
             .append("AND orden_descuento.id_cat_pagaduria = cat_pagaduria.id_cat_pagaduria ")
             .append("AND orden_descuento.id_cat_ramo=cat_pagaduria.id_cat_ramo ")
             .append("AND orden_descuento.id_credito_otorgado = credito_otorgado.id_credito_otorgado ")
             .append("AND credito_otorgado.num_renrivan = derechohabiente.num_renrivan ")
             .append("AND orden_descuento.id_cat_tipo_od = cat_tipo_od.id_cat_tipo_od ")
             .append("AND orden_descuento.id_concepto_od = concepto_od.id_concepto_od ")
             .append("AND credito_otorgado.id_credito_sol = credito_sol.id_credito_sol ")
             .append("AND credito_sol.id_cat_tipo_prestamo = cat_tipo_prestamo.id_cat_tipo_prestamo ")
             .append("AND (orden_descuento.anio_inicio * 100 + orden_descuento.quincena_ini) BETWEEN (").append(literalNumerico(datosFiltro.getAnioInicial())).append(" * 100 + ").append(literalNumerico(datosFiltro.getQuincenaInicio())).append(")")
             .append(" AND (").append(literalNumerico(datosFiltro.getAnioFinal())).append(" * 100 + ").append(literalNumerico(datosFiltro.getQuincenaFinal())).append(")")
             .append(" AND orden_descuento.id_cat_pagaduria IN (").append(construyeStringPagad()).append(")")
             .append(" AND orden_descuento.id_cat_ramo=").append(literalNumerico(datosFiltro.getIdCatRamo()))
             .append(" ORDER BY")
             .append(" orden_descuento.id_cat_ramo,")   
             .append(" orden_descuento.id_cat_pagaduria," )
             .append(" derechohabiente.rfc,")
             .append(" orden_descuento.id_concepto_od,")
             .append(" orden_descuento.id_orden_descuento");

     // Prints the full SQL to standard output on every build.
     System.out.println(query.toString());
        return query.toString();
    }
     
    /**
     * Turns a filter value into a numeric literal: the text is trimmed, parsed as a long and
     * printed back, so " 07 " becomes "7". Text that is not a whole number, such as "7a", throws
     * NumberFormatException out of constriuirQuery and generateReport; null yields the SQL keyword
     * null.
     */
    private String literalNumerico(Object valor) {
        if (valor == null) {
            return "null";
        }
        return String.valueOf(Long.parseLong(String.valueOf(valor).trim()));
    }

    private String construyeStringPagad(){
     StringBuilder pagadurias = new StringBuilder();
     
     for(Object elemento: listaPagadurias){
         // A null element becomes the text null and is quoted as 'null'.
         String idPagaduria = String.valueOf(elemento);
         // Each id is preceded by a comma, and the first comma is dropped below: ids 3 and 15 give
         // ,'3','15' and then '3','15'.
         pagadurias.append(",");
         // quotes inside the id are doubled so it stays a single SQL literal
         pagadurias.append("'"+idPagaduria.replace("'", "''")+"'");
     }
     
     // With an empty list the builder is empty and deleteCharAt(0) throws
     // StringIndexOutOfBoundsException, so at least one pagaduría is required.
     pagadurias.deleteCharAt(0);
     System.out.println(pagadurias.toString());
     return pagadurias.toString();
    }
    
}
