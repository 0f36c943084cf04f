/*
 * Lists granted credits that were cancelled for a reason flagged cargo_reserva_garantia = '1', for
 * one beneficiary, and fills a Jasper report with them. generateReport calls fillParameters, which
 * validates the filter, picks a search mode and stores that mode's values in the inherited
 * parameters map. fillData then reads those same keys back to add bound conditions to a fixed SQL
 * query and maps each row to a ConstanciaDataVO. fillReport fills the template from that list
 * before export. Validation and query errors are thrown as factory exceptions with numeric codes,
 * while a Jasper error or a failed export yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.vo.ConstanciaDataVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class ConstanciaCancelacionAdeudoConCargoReservaGarantiaReport extends Report implements IReport {

  /**
   * Search modes returned by validate and switched on by fillParameters.
   */
  public static final int BY_NUM_PRESTAMO = 1;
  public static final int BY_NUM_RENRIVAN = 2;
  public static final int BY_CURP = 3;
  public static final int BY_NAME = 4;

  /**
   * Set as a side effect of validate's null check and read afterwards by fillParameters, so
   * validate must run before any use of it.
   */
  private Derechohabiente derechohabiente;

  public ConstanciaCancelacionAdeudoConCargoReservaGarantiaReport(Connection connection, FiltroVO filtro) {
    super(connection, filtro);
  }

  /**
   * Order matters here: fillParameters must run before fillData, whose filters read the keys it
   * stores, and reportName must be set before fillReport builds the resource path from it.
   */
  @Override
  public ReporteVO generateReport()
  {
	  fillParameters();
	  // Already required non-empty by validate, which ran inside fillParameters; a name such as X
	  // loads /reports/X.jasper.
	  reportName = datosFiltro.getReportName();
	  exportType = datosFiltro.getFormato();

	  // fillData throws when the query fails, so no report is filled for a failed query.
	  if (fillReport(fillData()) != null)
	  {
		  String generatedName = exportReport();

		  if (generatedName != null)
		  {
			  ReporteVO reporteVO = new ReporteVO();
			  reporteVO.setNombre(generatedName);
			  return reporteVO;
		  }
	  }

	  // Reached when the Jasper step fails or exportReport returns null; validation and query
	  // failures throw instead of reaching this line.
	  return null;
  }

  /**
   * Loads the compiled template from the classpath and fills it with the beans, whose getters
   * supply the template's fields; an empty list still fills. A JRException is printed and turned
   * into null, and print is updated only on success.
   */
  public JasperPrint fillReport(List<ConstanciaDataVO> dataList) {
    try {
      report = (JasperReport)JRLoader.loadObject(this.getClass().getResource("/reports/" + reportName + ".jasper"));
      print = JasperFillManager.fillReport(report, parameters, new JRBeanCollectionDataSource(dataList));
    } catch (JRException e) {
      e.printStackTrace();
      return null;
    }
    return print;
  }

  private List<ConstanciaDataVO> fillData() {
    List<ConstanciaDataVO> dataList = new ArrayList<>();

    // Filtros opcionales; sus valores se enlazan como parametros de la consulta
    StringBuilder and_sql = new StringBuilder();
    // Kept in step with and_sql: the nth value added here fills the nth ? appended there.
    List<Object> filterValues = new ArrayList<>();
    // Keys match those put by fillParameters. Only the chosen search mode's keys exist, so only
    // its conditions are added: BY_NAME adds four, the others one. An RENRIVAN value of 0 counts as
    // empty.
    appendFilter(and_sql, filterValues, "PRESTAMO", "", " and co.numero_prestamo = ?");
    appendFilter(and_sql, filterValues, "RENRIVAN", "0", " and co.num_renrivan = ?");
    appendFilter(and_sql, filterValues, "CURP", "", " and d.curp = ?");
    appendFilter(and_sql, filterValues, "NOMBRE", "", " and d.nombre = ?");
    appendFilter(and_sql, filterValues, "AP_PATERNO", "", " and d.primer_apellido = ?");
    appendFilter(and_sql, filterValues, "AP_MATERNO", "", " and d.segundo_apellido = ?");
    appendFilter(and_sql, filterValues, "RFC", "", " and d.rfc = ?");


    // Each scalar subquery is correlated on co.id_cat_unidad_admin: it gathers non-deleted
    // officials with puesto id 1 (delegado) or 7 (sub_delegado) who sign for that unit, and max()
    // over () keeps only rows with the highest official id. The outer where keeps cancellations
    // whose reason is flagged, payment form id 2 and the listed cash payment types; because it
    // tests cp, pp and cs columns, credits without those left-joined rows drop out.
    String query = "select\n" +
            "co.numero_prestamo, \n" +
            "ef.nombre entidad, \n" +
            "pp.monto saldo, \n" +
            "(d.primer_apellido || \" \" ||  d.segundo_apellido || \" \" || d.nombre) derechohabiente, \n" +
            "cp.id_cat_mot_can_pres motivo_cancelacion, \n" +
            "cmcp.descripcion descripcion_motivo, \n" +
            "cp.fecha, \n" +
            "ctp.descripcion tipo_prestamo, \n" +
            "( \n" +
            "    select delegado from ( \n" +
            "        select \n" +
            "            idfuncionario , \n" +
            "            max (idfuncionario) over () max_id, \n" +
            "            delegado \n" +
            "         from ( \n" +
            "            select \n" +
            "                cat_funcionario.id_cat_funcionario idfuncionario, \n" +
            "               ( derechohabiente.nombre || \" \" || derechohabiente.primer_apellido || \" \" || derechohabiente.segundo_apellido )  delegado \n" +
            "            from \n" +
            "                cat_funcionario \n" +
            "                ,cat_puesto \n" +
            "                ,derechohabiente \n" +
            "                ,cat_firma_renrivan \n" +
            "                ,cat_unidad_admin \n" +
            "            where \n" +
            "                cat_funcionario.id_cat_puesto = cat_puesto.id_cat_puesto \n" +
            "                and cat_funcionario.eliminado = 0 \n" +
            "                and cat_puesto.eliminado = 0 and cat_puesto.id_cat_puesto = 1 \n" +
            "                and cat_funcionario.num_renrivan = derechohabiente.num_renrivan \n" +
            "                and cat_firma_renrivan.id_cat_funcionario_autoriza = cat_funcionario.id_cat_funcionario \n" +
            "                and cat_firma_renrivan.eliminado = 0 \n" +
            "                and cat_unidad_admin.id_cat_unidad_admin = cat_firma_renrivan.id_cat_unidad_admin \n" +
            "                and cat_unidad_admin.eliminado = 0 \n" +
            "                and cat_unidad_admin.id_cat_unidad_admin  = co.id_cat_unidad_admin \n" +
            "            ) \n" +
            "         group by  idfuncionario,   delegado \n" +
            "         ) \n" +
            "    where \n" +
            "        idfuncionario = max_id \n" +
            ") delegado , \n" +
            " ( \n" +
            "    select delegado from ( \n" +
            "        select \n" +
            "            idfuncionario , \n" +
            "            max (idfuncionario) over () max_id, \n" +
            "            delegado \n" +
            "         from ( \n" +
            "            select \n" +
            "                cat_funcionario.id_cat_funcionario idfuncionario, \n" +
            "               ( derechohabiente.nombre || \" \" || derechohabiente.primer_apellido || \" \" || derechohabiente.segundo_apellido )  delegado \n" +
            "            from \n" +
            "                cat_funcionario \n" +
            "                ,cat_puesto \n" +
            "                ,derechohabiente \n" +
            "                ,cat_firma_renrivan \n" +
            "                ,cat_unidad_admin \n" +
            "            where \n" +
            "                cat_funcionario.id_cat_puesto = cat_puesto.id_cat_puesto \n" +
            "                and cat_funcionario.eliminado = 0 \n" +
            "                and cat_puesto.eliminado = 0 and cat_puesto.id_cat_puesto = 7 \n" +
            "                and cat_funcionario.num_renrivan = derechohabiente.num_renrivan \n" +
            "                and cat_firma_renrivan.id_cat_funcionario_autoriza = cat_funcionario.id_cat_funcionario \n" +
            "                and cat_firma_renrivan.eliminado = 0 \n" +
            "                and cat_unidad_admin.id_cat_unidad_admin = cat_firma_renrivan.id_cat_unidad_admin \n" +
            "                and cat_unidad_admin.eliminado = 0 \n" +
            "                and cat_unidad_admin.id_cat_unidad_admin  = co.id_cat_unidad_admin \n" +
            "            ) \n" +
            "         group by  idfuncionario,   delegado \n" +
            "         ) \n" +
            "    where \n" +
            "        idfuncionario = max_id \n" +
            ") sub_delegado \n" +
            "from \n" +
            "    credito_otorgado co left join derechohabiente d on co.num_renrivan = d.num_renrivan \n" +
            "    left join cancela_prestamo cp on co.id_credito_otorgado = cp.id_credito_otorgado \n" +
            "    left join cat_entidad_fed ef on co.id_cat_entidad_fed = ef.id_cat_entidad_fed \n" +
            "    left join pago_prestamo pp on co.id_credito_otorgado = pp.id_credito_otorgado \n" +
            "    left join credito_sol cs on co.id_credito_sol = cs.id_credito_sol \n" +
            "    , forma_pago fp \n" +
            "    , cat_mot_can_pres cmcp \n" +
            "    , cat_tipo_pag_caja ctpc \n" +
            "    , cat_tipo_prestamo ctp \n" +
            "where \n" +
            "    ( cp.id_cat_mot_can_pres = cmcp.id_cat_mot_can_pres and cmcp.cargo_reserva_garantia='1' ) \n" +
            "    and fp.id_forma_pag = pp.id_forma_pag and fp.id_forma_pago = 2 \n" +
            "    and pp.id_cat_tipo_pag_caja = ctpc.id_cat_tipo_pag_caja and ( ctpc.id_tipo_pag_caja IN (6,7,8,41,42,43,44,45,46,47,48,49)) \n" +
            "    and cs.id_cat_tipo_prestamo = ctp.id_cat_tipo_prestamo " + and_sql;
    try {
      // Prints the SQL with its ? placeholders, so bound values do not appear in this output.
      System.out.println("Ejecutando SQL:\n " + query);

      PreparedStatement statement = connection.prepareStatement(query);
      // JDBC parameter indexes start at 1, so value i goes to placeholder i + 1; in name mode
      // NOMBRE, AP_PATERNO, AP_MATERNO and RFC bind to 1 through 4.
      for (int i = 0; i < filterValues.size(); i++) {
        statement.setObject(i + 1, filterValues.get(i));
      }
      ResultSet resultSet = statement.executeQuery();

      while (resultSet.next()) {
        ConstanciaDataVO constanciaDataVO = new ConstanciaDataVO();
        // Columns are read by the aliases in the select list, so renaming an alias there means
        // changing it here too.
        constanciaDataVO.setNumeroPrestamo(resultSet.getBigDecimal("numero_prestamo"));
        constanciaDataVO.setEntidad(resultSet.getString("entidad"));
        constanciaDataVO.setSaldo(resultSet.getBigDecimal("saldo"));
        constanciaDataVO.setDerechohabiente(resultSet.getString("derechohabiente"));
        constanciaDataVO.setMotivoCancelacion(resultSet.getInt("motivo_cancelacion"));
        constanciaDataVO.setDescripcionMotivo(resultSet.getString("descripcion_motivo"));
System.out.println("Motivo de can. "+constanciaDataVO.getDescripcionMotivo());
        constanciaDataVO.setFecha(resultSet.getDate("fecha"));
        constanciaDataVO.setTipoPrestamo(resultSet.getString("tipo_prestamo"));
        constanciaDataVO.setDelegado(resultSet.getString("delegado"));
        constanciaDataVO.setSubDelegado(resultSet.getString("sub_delegado"));

        dataList.add(constanciaDataVO);
      }
    } catch (Exception e) {
      // Any exception, including one raised while reading a column, is printed and rethrown with
      // code 103.
      e.printStackTrace();
      throwException(103, e);
    }
    // A failure throws, so only a complete result is returned.
    return dataList;
  }

  // Agrega la condicion si el parametro existe y no tiene el valor vacio indicado
  private void appendFilter(StringBuilder sql, List<Object> values, String key, String emptyValue, String condition) {
    // Reads from the inherited parameters map, so only keys stored before this call can add a
    // condition.
    Object value = parameters.get(key);
    // Compared through toString, so an RENRIVAN number of 0 gives "0" and is skipped.
    if (value != null && !value.toString().equals(emptyValue)) {
      // The value is bound as its own object, not its string form, so a numeric RENRIVAN stays
      // numeric.
      sql.append(condition);
      values.add(value);
    }
  }

  private void fillParameters() {
	  int result = validate();
	  // No appendFilter call reads NOMBRE_SOL, so it reaches only the template; validate has
	  // already required it non-empty.
	  parameters.put("NOMBRE_SOL", datosFiltro.getNombre());

	  // No default branch is needed because validate returns one of the four modes or throws.
	  switch (result) {
		  case BY_NUM_PRESTAMO:
			  parameters.put("PRESTAMO", datosFiltro.getNumPrestamo());
			  break;
		  case BY_NUM_RENRIVAN:
			  // Every mode except the loan number takes its values from the beneficiary, while the
			  // loan number is read from the filter itself.
			  parameters.put("RENRIVAN", derechohabiente.getNumRenrivan());
			  break;
		  case BY_CURP:
			  parameters.put("CURP", derechohabiente.getCurp());
			  break;
		  case BY_NAME:
			  parameters.put("NOMBRE", derechohabiente.getNombre());
			  parameters.put("AP_PATERNO", derechohabiente.getPrimerApellido());
			  parameters.put("AP_MATERNO", derechohabiente.getSegundoApellido());
			  parameters.put("RFC", derechohabiente.getRfc());
			  break;
	  }
  }

  private int validate() {
	  // The assignment inside the condition stores the beneficiary in the field; because
	  // throwException always throws, each later check runs only when the earlier ones passed.
	  if(datosFiltro == null || (derechohabiente = datosFiltro.getDerechohabiente()) == null)
		  throwException(3002, new NullPointerException());
	  if(isEmptyStr(datosFiltro.getReportName()))
		  throwException(3004, new IllegalArgumentException());
	  if(isEmptyStr(datosFiltro.getFormato()))
		  throwException(3005, new IllegalArgumentException());
	  if(isEmptyStr(datosFiltro.getNombre()))
		  throwException(3003, new IllegalArgumentException());
	  // Priority: loan number, then an RENRIVAN number above 0, then CURP, then full name with RFC.
	  if(!isEmptyStr(datosFiltro.getNumPrestamo()))
		  return BY_NUM_PRESTAMO;
	  // getNumRenrivan must be non-null here, since intValue is called on it unchecked; only its
	  // int part counts, so 0 or a negative value falls through to CURP.
	  if(derechohabiente.getNumRenrivan().intValue() > 0)
		  return BY_NUM_RENRIVAN;
	  if(!isEmptyStr(derechohabiente.getCurp()))
		  return BY_CURP;
	  // Name mode needs all four of nombre, both apellidos and rfc; with no loan number, RENRIVAN
	  // 0, an empty CURP and a null rfc, this throws code 3002.
	  if(isEmptyStr(derechohabiente.getNombre()) || isEmptyStr(derechohabiente.getPrimerApellido()) || isEmptyStr(derechohabiente.getSegundoApellido()) || isEmptyStr(derechohabiente.getRfc()))
		  throwException(3002, new RuntimeException());
	  return BY_NAME;
  }

  /**
   * Only null and the zero-length string count as empty; a string of spaces counts as a value.
   */
  private boolean isEmptyStr(String value) {
	  return value == null ||  value.length() == 0;
  }

  /**
   * The factory result is thrown without a throws clause, so its type must be unchecked; this
   * method never returns normally.
   */
  private void throwException(int code, Throwable  e) {
	  throw ExceptionFactory.getInstance().createException(code, e);
  }

  /**
   * Returns the field itself, so callers see the keys set by fillParameters and any change they
   * make affects later fills.
   */
  public Map<String, Object> getParameters() { return  parameters; }

}
