/*
 * Builds the per-borrower report of current or delinquent loan portfolio and exports it through
 * JasperReports. generateReport runs the main portfolio query and turns each row into a
 * CarteraVigenteMorosaAcreditadoVO. For each row, registroValido looks up the row's location ids
 * with the prepared filtros statement and drops rows that don't match the location filters.
 * getMontoTotal then adds a total amount from the row's payment schedule. Both prepared statements
 * are created once in the constructor and reused for every row, and this.cartera is the row object
 * shared by those steps. The kept rows become the bean data source, and fillParameters supplies
 * the title and subtitle.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.CarteraVigenteMorosaAcreditadoVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class ReporteCarteraVigenteMorosaAcreditado extends Report implements IReport {
    /**
     * Rows that passed the location filter, in query order. getDataFromQuery rebuilds this list on
     * each call, and it becomes the bean data source in fillReport.
     */
    private List listCartera;
    /**
     * The row currently being built. It is shared with registroValido, which writes the four
     * location ids into it before the filter test, so it must be assigned before registroValido is
     * called.
     */
    private CarteraVigenteMorosaAcreditadoVO cartera;
    /**
     * Prepared from getQueryFiltros and reused for every row. Its single parameter is the
     * discount-order id.
     */
    PreparedStatement filtros = null;
    /**
     * Prepared from getQueryMontoTotal and reused for every row. Its single parameter is the
     * granted-credit id.
     */
    PreparedStatement psMontoTotal = null;

    public ReporteCarteraVigenteMorosaAcreditado(Connection con, FiltroVO filtro) {
        super(con, filtro);
        // Both statements are prepared up front so the per-row loop only rebinds parameters. Any
        // SQLException here is rethrown as application exception 103.
        try {
            this.filtros = this.connection.prepareStatement(getQueryFiltros());
            this.psMontoTotal = this.connection.prepareStatement(getQueryMontoTotal());
        } catch (SQLException e) {
            throw ExceptionFactory.getInstance().createException(
                    103, e);
        }
    }

    /**
     * Runs these steps in order: set the report name and export format, load the rows, fail with
     * exception 3017 when no row survives, build the title parameters, fill, then export. It
     * returns null when filling or exporting yields nothing.
     */
    @Override
    public ReporteVO generateReport() {
        reportName = "ReporteCarteraVigenteMorosaAcreditado";
        this.exportType = this.datosFiltro.getFormato();

        getDataFromQuery();
        // An empty result, for example when every row fails the location filter, stops the run
        // with exception 3017 instead of exporting an empty report.
        if (listCartera == null || listCartera.isEmpty())
            throw ExceptionFactory.getInstance().createException(
                    3017);

        fillParameters();
        // fillReport returns null on a JRException, so that failure shows up here as a null result
        // and not as an exception.
        if (fillReport() != null) {
            String generatedName = super.exportReport();
            if (generatedName != null) {
                ReporteVO reporteVO = new ReporteVO();
                reporteVO.setNombre(generatedName);
                return reporteVO;
            }
        }
        return null;
    }

    /**
     * Loads the compiled template /reports/<reportName>.jasper from the classpath and fills it
     * with this.parameters and the collected rows. It stores the results in the inherited report
     * and print fields that exportReport uses afterwards.
     */
    @Override
    public JasperPrint fillReport() {
        try {
            super.report = (JasperReport) JRLoader.loadObject(getClass().getResource("/reports/" + this.reportName + ".jasper"));
            super.print = JasperFillManager.fillReport(report, this.parameters,
                    (this.listCartera.isEmpty() ? new JREmptyDataSource() : new JRBeanCollectionDataSource(this.listCartera)));
        } catch (JRException e) {
            // A load or fill error is only printed. The method then returns null, and
            // generateReport passes that on as its own null result.
            e.printStackTrace();
            return null;
        }
        return super.print;
    }

    /**
     * Puts TITULO and SUBTITULO into the parameters map for the template.
     */
    private void fillParameters() {
        // Movement type 1 reads as VIGENTE, and any other value reads as MOROSA.
        String tipo = this.datosFiltro.getIdTipoMovimiento() == 1 ? "VIGENTE" : "MOROSA";
        this.parameters.put("TITULO", "REPORTE DE LA CARTERA " + tipo + " POR ACREDITADO");
        StringBuffer subtitulo = new StringBuffer();
        // The year and quincena are printed only when both are positive, which is the same
        // condition getQuery uses to add its date restriction.
        if (this.datosFiltro.getQuincena() > 0 && this.datosFiltro.getAnio() > 0) {
            subtitulo.append("AÑO: ").append(this.datosFiltro.getAnio())
                    .append(" QUINCENA: ").append(this.datosFiltro.getQuincena());
        }
        // Location parts nest, so each level is printed only if every level above it is set. With
        // entity 9, delegation 0 and office 4, the subtitle is just "ENTIDAD FEDERATIVA: 9", and
        // the office is left out.
        if (this.datosFiltro.getIdCatEntidadFed() > 0) {
            subtitulo.append(subtitulo.length() > 0 ? " " : "");
            subtitulo.append("ENTIDAD FEDERATIVA: ").append(this.datosFiltro.getIdCatEntidadFed());
            if (this.datosFiltro.getIdCatDelegacion() > 0) {
                subtitulo.append(" DELEGACIÓN: ").append(this.datosFiltro.getIdCatDelegacion());
                if (this.datosFiltro.getIdCatUnidadAdmin() > 0) {
                    subtitulo.append(" UNIDAD ADMINISTRATIVA: ").append(this.datosFiltro.getIdCatUnidadAdmin());
                    if (this.datosFiltro.getIdCatOficina() > 0)
                        subtitulo.append(" OFICINA: ").append(this.datosFiltro.getIdCatOficina());
                }
            }
        }
        this.parameters.put("SUBTITULO", subtitulo.toString());
    }

    /**
     * Runs the main query and maps columns 2 to 22 onto the value object in SELECT order. Column
     * 1, the discount-order id, feeds the location filter, and column 23, the granted-credit id,
     * feeds getMontoTotal. Any SQLException is rethrown as exception 103.
     */
    private void getDataFromQuery() {
        try {
            PreparedStatement psPrin = this.connection.prepareStatement(getQuery());
            ResultSet rs = psPrin.executeQuery();
            this.listCartera = new ArrayList();

            while (rs.next()) {
                // A new object is created before the filter check because registroValido fills its
                // location ids. A rejected object is simply never added to the list.
                this.cartera = new CarteraVigenteMorosaAcreditadoVO();
                if (registroValido(rs.getInt(1))) {
                    this.cartera.setFechaOtorgamiento(rs.getDate(2));
                    this.cartera.setRamoOtorgamiento(rs.getInt(3));
                    this.cartera.setPagaduria(rs.getInt(4));
                    this.cartera.setNumRenrivan(rs.getInt(5));
                    this.cartera.setNumPrestamo(rs.getLong(6));
                    this.cartera.setTipoPrestamo(rs.getInt(7));
                    this.cartera.setRfc(rs.getString(8));
                    this.cartera.setNombre(rs.getString(9));
                    this.cartera.setImportePrestamo(rs.getDouble(10));
                    this.cartera.setSaldoCapital(rs.getDouble(11));
                    // Positive interest values are divided by 100, and zero or negative values
                    // pass through unchanged. For example, 1250 becomes 12.5, while -3 stays -3.
                    // The same rule applies to columns 12 to 16.
                    this.cartera.setInteresOriginal(rs.getDouble(12) > 0 ? rs.getDouble(12) / 100 : rs.getDouble(12));
                    this.cartera.setInteresPagado(rs.getDouble(13) > 0 ? rs.getDouble(13) / 100 : rs.getDouble(13));
                    this.cartera.setInteresDevengado(rs.getDouble(14) > 0 ? rs.getDouble(14) / 100 : rs.getDouble(14));
                    this.cartera.setInteresMoratorio(rs.getDouble(15) > 0 ? rs.getDouble(15) / 100 : rs.getDouble(15));
                    this.cartera.setInteresPorDevengar(rs.getDouble(16) > 0 ? rs.getDouble(16) / 100 : rs.getDouble(16));
                    this.cartera.setSaldoInteres(rs.getDouble(17));
                    this.cartera.setSaldoIva(rs.getDouble(18));
                    this.cartera.setIvaInteresMoratorio(rs.getDouble(19));
                    this.cartera.setSaldoTotalSinIva(rs.getDouble(20));
                    this.cartera.setFechaUltimoPago(rs.getDate(21));
                    this.cartera.setEstatusPrestamo(rs.getInt(22));
                    // getMontoTotal runs one more query per kept row, so this loop issues two
                    // extra statements for each row that passes the filter.
                    this.cartera.setMontoTotal(getMontoTotal(rs.getInt(23)));
                    this.listCartera.add(this.cartera);
                }
            }
        } catch (SQLException e) {
            throw ExceptionFactory.getInstance().createException(
                    103, e);
        }
    }

    /**
     * Builds the main query. It keeps only the latest discount order of type 1 per credit, the
     * latest payment date, and the status row that has both the latest status date and the highest
     * status id. Each credit therefore contributes one row per matching portfolio record.
     */
    private String getQuery() {
        StringBuffer query = new StringBuffer();
        query.append("SELECT od.id_orden_descuento, co.fecha_otorgamiento, co.id_cat_ramo as ramo, co.id_cat_pagaduria as pagaduria, ")
                .append("co.num_renrivan, co.numero_prestamo, cs.id_cat_tipo_prestamo, dh.rfc, ")
                .append("dh.nombre || ' ' || dh.primer_apellido || ' ' || NVL(dh.segundo_apellido,'') as nombre, ")
                .append("co.capital_original as importe_prestamo, cd.saldo_capital, co.interes_original, ")
                .append("cd.interes_pagado, cd.interes_devengado, cd.interes_moratorio, ")
                .append("cd.int_por_devengar, cd.int_dev_no_pagado as saldo_interes, cd.iva_dev_no_pagado as saldo_iva, ")
                .append("cd.iva_moratorio as iva_interes_moratorio, (cd.saldo_capital + cd.int_dev_no_pagado) as saldo_total_sin_iva, ")
                .append("ppres.fecha as fecha_ultimo_pago, catpres.id_estatus_pres as estatus_prestamo, co.id_credito_otorgado ")
                .append("FROM cartera car, cat_tipo_cartera ctc, cartera_detalle cd, credito_otorgado co, orden_descuento od, ")
                .append("cat_tipo_od cattipood, credito_sol cs, derechohabiente dh, ")
                .append("pago_prestamo ppres, estatus_prestamo estatuspres, cat_estatus_pres catpres ")
                .append("WHERE car.id_cartera = cd.id_cartera and car.id_cat_tipo_cartera = ctc.id_cat_tipo_cartera ")
                .append("AND ctc.id_cat_tipo_cartera = ").append(this.datosFiltro.getIdTipoMovimiento())
                .append(" AND cd.id_credito_otorgado = co.id_credito_otorgado ")
                .append("AND co.id_credito_otorgado = od.id_credito_otorgado ")
                .append("AND od.id_orden_descuento = ")
                .append("(select max(id_orden_descuento) from orden_descuento where id_credito_otorgado = co.id_credito_otorgado) ")
                .append("AND od.id_cat_tipo_od = cattipood.id_cat_tipo_od ")
                .append("AND cattipood.id_tipo_od = 1 ")
                .append("AND co.id_credito_sol = cs.id_credito_sol ")
                .append("AND co.num_renrivan = dh.num_renrivan ")
                .append("AND co.id_credito_otorgado = ppres.id_credito_otorgado ")
                .append("AND ppres.fecha = ")
                .append("(select max(fecha) from pago_prestamo where id_credito_otorgado = co.id_credito_otorgado) ")
                .append("AND estatuspres.id_credito_otorgado = co.id_credito_otorgado ")
                .append("AND estatuspres.fecha_estatus = ")
                .append("(select max(fecha_estatus) from estatus_prestamo where id_credito_otorgado = co.id_credito_otorgado) ")
                .append("AND estatuspres.id_estatus_prestamo = ")
                .append("(select max(id_estatus_prestamo) from estatus_prestamo where id_credito_otorgado = co.id_credito_otorgado) ")
                .append("AND catpres.id_cat_estatus_pres = estatuspres.id_cat_estatus_pres");
        // When both quincena and year are positive, the query is limited to the latest portfolio
        // snapshot dated in the month that contains that quincena.
        if (this.datosFiltro.getQuincena() > 0 && this.datosFiltro.getAnio() > 0) {
            try {
                Calendar fechaConsulta = Calendar.getInstance();
                fechaConsulta.setTime(DateUtil.getDateFromQuincena(this.datosFiltro.getQuincena(),
                        this.datosFiltro.getAnio()));
                // Calendar.MONTH counts from 0, so 1 is added to match the 1-based month the SQL
                // compares against.
                Integer mes = fechaConsulta.get(Calendar.MONTH) + 1;
                query.append(" AND car.fecha = ").append("(select max(fecha) from cartera ")
                        .append("where cast (month(fecha) as integer) = ").append(mes)
                        .append(" and cast (year(fecha) as integer) = ").append(this.datosFiltro.getAnio())
                        .append(")");
            } catch (NumberFormatException nfe) {
                System.out.println("No se configuro la fecha");
            }
        }

        return query.toString();
    }

    /**
     * Adds up, over the credit's non-cancelled payment rows, the quincena count that
     * DateUtil.getDifQuincenas gives for each start and end pair, times that row's amount. If the
     * count is 4 and the amount is 250.0, that row adds 1000.0. No rows gives 0.0.
     */
    private Double getMontoTotal(Integer idCreditoOtorgado) throws SQLException {
        // The statement is shared across rows, so the previous credit id is cleared before binding
        // the new one.
        this.psMontoTotal.clearParameters();
        this.psMontoTotal.setInt(1, idCreditoOtorgado);
        ResultSet rs = psMontoTotal.executeQuery();

        double montoTotal = 0.0;
        while (rs.next()) {
            Integer quinIni = rs.getInt(1);
            Integer quinFin = rs.getInt(2);
            Integer anioIni = rs.getInt(3);
            Integer anioFin = rs.getInt(4);
            Double monto = rs.getDouble(5);
            montoTotal += (DateUtil.getDifQuincenas(quinIni, anioIni, quinFin, anioFin) * monto);
        }

        return montoTotal;
    }

    /**
     * Selects the columns in the order getMontoTotal reads them: start quincena, end quincena,
     * start year, end year, amount.
     */
    private String getQueryMontoTotal() {
        StringBuffer q = new StringBuffer();
        q.append("Select pp.quincena_inicio, pp.quincena_fin, pp.anio_inicio, pp.anio_fin, pp.monto ")
                .append("From pago_prestamo pp, credito_otorgado co ")
                .append("Where pp.id_credito_otorgado = co.id_credito_otorgado ")
                .append("And pp.cancelado = 0 ")
                .append("And co.id_credito_otorgado = ?");

        return q.toString();
    }

    /**
     * Copies the order's entity, delegation, administrative unit and office ids into this.cartera,
     * and then tests them against the filter. Each level is compared only when its filter value is
     * positive and every higher level matched. The first mismatch returns false.
     */
    private boolean registroValido(Integer idOrdenDesc) {
        boolean seAgrega = true;
        try {
            this.filtros.clearParameters();
            this.filtros.setInt(1, idOrdenDesc);
            ResultSet rfiltro = this.filtros.executeQuery();

            // If the lookup returns several rows, each one overwrites the ids, so the last row's
            // values are the ones that get tested.
            while (rfiltro.next()) {
                this.cartera.setIdEntidad(rfiltro.getInt(1));
                this.cartera.setIdDelegacion(rfiltro.getInt(2));
                this.cartera.setIdUnidad(rfiltro.getInt(3));
                this.cartera.setIdOficina(rfiltro.getInt(4));
            }
            if (this.datosFiltro.getIdCatEntidadFed() > 0) {
                seAgrega = this.cartera.getIdEntidad().intValue() == this.datosFiltro.getIdCatEntidadFed();
                if (!seAgrega)
                    return seAgrega;
                if (this.datosFiltro.getIdCatDelegacion() > 0) {
                    seAgrega = this.cartera.getIdDelegacion().intValue() == this.datosFiltro.getIdCatDelegacion();
                    if (!seAgrega)
                        return seAgrega;
                    if (this.datosFiltro.getIdCatUnidadAdmin() > 0) {
                        seAgrega = this.cartera.getIdUnidad().intValue() == this.datosFiltro.getIdCatUnidadAdmin();
                        if (!seAgrega)
                            return seAgrega;
                        if (this.datosFiltro.getIdCatOficina() > 0) {
                            seAgrega = this.cartera.getIdOficina().intValue() == this.datosFiltro.getIdCatOficina();
                            return seAgrega;
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // A database error while filtering rejects the row instead of stopping the report.
            seAgrega = false;
        }
        return seAgrega;
    }

    /**
     * Returns the four location ids for one discount order. The administrative unit comes from the
     * special ramo entry when one exists, otherwise from the highest non-deleted unit for the
     * paying office's entity and delegation. The office comes from the joined office, otherwise
     * from the highest non-deleted office of that fallback unit.
     */
    private String getQueryFiltros() {
        StringBuffer q = new StringBuffer();
        q.append("select cp.id_cat_entidad_fed, cp.id_cat_delegacion, ")
                .append("case when cre.id_cat_unidad_admin is null ")
                .append("then (select MAX(id_unidad_admin) ")
                .append("from cat_unidad_admin where id_cat_entidad_fed = cp.id_cat_entidad_fed ")
                .append("and id_cat_delegacion = cp.id_cat_delegacion and eliminado = 0 ) ")
                .append("else (select max(id_unidad_admin)  ")
                .append("from cat_unidad_admin where cre.id_cat_unidad_admin = id_cat_unidad_admin ")
                .append("and eliminado = 0) end as id_unidad_admin, ")
                .append("case when cof.id_cat_oficina is null then (select MAX(cof1.id_cat_oficina) ")
                .append("from cat_oficina cof1 ")
                .append("where cof1.id_cat_unidad_admin = (select max(cua2.id_cat_unidad_admin) from cat_unidad_admin cua2 ")
                .append("where cua2.id_cat_entidad_fed = cp.id_cat_entidad_fed and cua2.id_cat_delegacion = cp.id_cat_delegacion ")
                .append("and cua2.eliminado = 0) ")
                .append("   and cof1.eliminado = 0) ")
                .append("else cof.id_cat_oficina end as id_cat_oficina ")
                .append("from credito_otorgado co inner join orden_descuento od on od.id_credito_otorgado = co.id_credito_otorgado ")
                .append("left outer join cat_pagaduria cp on cp.id_cat_pagaduria = od.id_cat_pagaduria ")
                .append(" ").append("and cp.id_cat_ramo = od.id_cat_ramo ")
                .append("left outer join cat_ramo_especial cre on cre.id_cat_pagaduria = cp.id_cat_pagaduria ")
                .append("and cre.id_cat_ramo = cp.id_cat_ramo and cre.eliminado = 0 ")
                .append("left outer join cat_unidad_admin cua on cua.id_cat_unidad_admin = cre.id_cat_unidad_admin ")
                .append("and cua.eliminado = 0 ")
                .append("left outer join cat_oficina cof on cua.id_cat_unidad_admin = cof.id_cat_unidad_admin ")
                .append("where od.id_orden_descuento = ? ");

        return q.toString();
    }

}
