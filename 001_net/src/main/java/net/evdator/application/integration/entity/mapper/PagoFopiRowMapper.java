/*
 * Builds one PasoFopi per result row by copying each named column into the matching setter, with
 * no conversion beyond the JDBC getter chosen for that field. Every listed column must appear in
 * the query, since a missing label makes its getter throw SQLException.
 */
package net.evdator.application.integration.entity.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.evdator.application.integration.entity.PasoFopi;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

public class PagoFopiRowMapper implements ParameterizedRowMapper<PasoFopi> {

	public PasoFopi mapRow(ResultSet rs, int rowNum) throws SQLException {
		PasoFopi pasoFopi = new PasoFopi();

		pasoFopi.setApellidoPaterno(rs.getString("apellido_paterno"));
		pasoFopi.setApellidoMaterno(rs.getString("apellido_materno"));
		// getShort and getDouble return 0 for a SQL NULL, and wasNull is not consulted here, so a
		// null numeric column reaches PasoFopi as zero.
		pasoFopi.setBandSicad(rs.getShort("band_sicad"));
		pasoFopi.setCalle(rs.getString("calle"));
		pasoFopi.setCiudadPob(rs.getString("ciudad_pob"));
		// The postal code, like the telephone further down, is read as a double, so it arrives as
		// a number rather than text.
		pasoFopi.setCodPostal(rs.getDouble("cod_postal"));
		pasoFopi.setColonia(rs.getString("colonia"));
		pasoFopi.setCurp(rs.getString("curp"));
		pasoFopi.setCveCaja(rs.getString("cve_caja"));
		pasoFopi.setCveCpto(rs.getString("cve_cpto"));
		pasoFopi.setCveDele(rs.getString("cve_dele"));
		pasoFopi.setCveReg(rs.getString("cve_reg"));
		pasoFopi.setCveSeg(rs.getString("cve_seg"));
		pasoFopi.setCveSseg(rs.getString("cve_sseg"));
		pasoFopi.setDeleMuni(rs.getString("dele_muni"));
		pasoFopi.setEstatusSipe(rs.getDouble("estatus_sipe"));
		pasoFopi.setEstatusSit(rs.getDouble("estatus_sit"));
		// getDate yields a java.sql.Date holding only the date part; a NULL column stays null.
		pasoFopi.setFechaLimite(rs.getDate("fecha_limite"));
		pasoFopi.setFRecibo(rs.getDate("f_recibo"));
		pasoFopi.setImporte(rs.getDouble("importe"));
		pasoFopi.setImporteSit(rs.getDouble("importe_sit"));
		pasoFopi.setLlave(rs.getString("llave"));
		pasoFopi.setLoanNbr(rs.getDouble("loan_nbr"));
		pasoFopi.setLoanTypeCd(rs.getShort("loan_type_cd"));
		pasoFopi.setNombre(rs.getString("nombre"));
		pasoFopi.setNumExt(rs.getString("num_ext"));
		pasoFopi.setNumFolio(rs.getDouble("num_folio"));
		pasoFopi.setNumInt(rs.getString("num_int"));
		pasoFopi.setNumRenrivan(rs.getString("num_renrivan"));
		pasoFopi.setObserva(rs.getString("observa"));
		pasoFopi.setPagaduria(rs.getString("pagaduria"));
		pasoFopi.setPagoSipe(rs.getDate("pago_sipe"));
		pasoFopi.setPagoSit(rs.getDate("pago_sit"));
		pasoFopi.setRamo(rs.getString("ramo"));
		pasoFopi.setRfc(rs.getString("rfc"));
		pasoFopi.setTelefono(rs.getDouble("telefono"));
		pasoFopi.setUrl(rs.getString("url"));
		
		return pasoFopi;
	}

}
