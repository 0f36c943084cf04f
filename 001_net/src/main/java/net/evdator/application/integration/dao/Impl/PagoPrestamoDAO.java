package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatTipoPagCaja;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.FormaPago;
import net.evdator.application.integration.entity.PagoCancelado;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.vo.DiferenciaTesoreriaPensionesVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.PagoVO;
import net.evdator.common.gdao.GenericDao;

/**
 * The GenericDao base receives a fully qualified entity class name from the constructors below.
 * Each query in this class names its own entities in the JPQL text, and writes go through the
 * inherited merge and executeUpdateQuery helpers.
 */
public class PagoPrestamoDAO extends GenericDao implements IPagoPrestamoDAO {

	/**
	 * Binds the base DAO to the PagoPrestamo entity, the entity these payment methods store and
	 * update.
	 */
	public PagoPrestamoDAO() {
		super("net.evdator.application.integration.entity.PagoPrestamo");
	}

	/**
	 * Lets a caller bind the base DAO to any other entity name, which is passed to GenericDao as
	 * given.
	 */
	public PagoPrestamoDAO(String entity) {
		super(entity);
	}

	/**
	 * Incorpora un registro de informacion de pago a un prestamo.
	 * Tambien se van a vigilar todas las condiciones de integridad
	 * 
	 * @param numPrestamo
	 * @param numRecibo
	 * @param pago
	 * @param entidad
	 * @param delegacion
	 * @param unidadAdministrativa
	 * @param formaPago
	 * @param tipoPagoCaja
	 * @param fechaPago
	 * @param quincenaInicio
	 * @param quincenaFin
	 * @param ramo
	 * @param pagaduria
	 * @param pagoPrestamo
	 * @return Codigo de resultado (0) si fue exitoso, (otro codigo) si ocurrio un error
	 */
	public int incorporarPago(double numPrestamo, String numRecibo, double pago, int entidad, int delegacion, int unidadAdministrativa, int formaPago, int tipoPagoCaja,
			Date fechaPago, int quincenaInicio, int quincenaFin, int ramo, String pagaduria, PagoPrestamo pagoPrestamo) {
		// Date.getYear() returns years since 1900, so a payment dated in 2024 gives 124 + 1900 =
		// 2024. That single year is used as both the start year and the end year of the new row.
		int anioEntregado = fechaPago.getYear() + 1900;
		// the payment date goes into the stored row through pagoPrestamo
		pagoPrestamo.setFecha(fechaPago);
		// Delegates to the overload that takes explicit years and passes its result code back
		// unchanged, 0 meaning the payment was stored or merged into an existing row.
		int resultado = incorporarPago(numPrestamo, numRecibo, pago, entidad, delegacion, unidadAdministrativa, formaPago, tipoPagoCaja, anioEntregado, anioEntregado,
				quincenaInicio, quincenaFin, ramo, pagaduria, pagoPrestamo);
		return resultado;
	}
	

    /**
     * Incorpora un registro de informacion de pago a un prestamo.
     * Tambien se van a vigilar todas las condiciones de integridad
     * 
     * @param numPrestamo
     * @param numRecibo
     * @param pago
     * @param entidad
     * @param delegacion
     * @param unidadAdministrativa
     * @param formaPago
     * @param tipoPagoCaja
     * @param anioInicio
     * @param anioFin
     * @param quincenaInicio
     * @param quincenaFin
     * @param ramo
     * @param pagaduria
     * @param pagoPrestamo
     * @return Integer que va a indicar si tuvo exito en la incorporacion de lo solicitado (0) o si ocurrio un error (otro codigo)
     */
    public int incorporarPago(double numPrestamo, String numRecibo, double pago, int entidad, int delegacion, int unidadAdministrativa, int formaPago,
            int tipoPagoCaja, int anioInicio, int anioFin, int quincenaInicio, int quincenaFin, int ramo, String pagaduria, PagoPrestamo pagoPrestamo) {

        new PagoPrestamoDAO("net.evdator.application.integration.entity.PagoPrestamo");
        // Code 1 is what comes back when the FormaPago or CreditoOtorgado lookup below finds
        // nothing; every later exit sets a code of its own.
        int result = 1;
        boolean pensionado;
        consultaSaldoReal(numPrestamo);
        CreditoOtorgado credito = new CreditoOtorgado();
        FormaPago objetoFormaPago = new FormaPago();

        // Primero se evalua si el ramo proporcionado para el nuevo registro es pensionado o activo:
        pensionado = false;
        try {
            // Ramos 26 and 226 are handled as pensioner ramos, which count 12 periods a year
            // instead of 24. This choice sets both the allowed quincena range and the conversion
            // applied further down.
            if ((ramo == 26) || (ramo == 226)) {
                pensionado = true;
            }

        } catch (NullPointerException ex) {
            result = 11;
            return result;
        }

        if (pensionado) {
            // Pensioner periods must lie in 0..12 and active ones in 0..24. A bad start returns 22
            // and a bad end returns 24, the same codes later used when a quincena of a row turns
            // out to be missing. Zero passes this check.
            if ((quincenaInicio < 0) || (quincenaInicio > 12)) {
                result = 22;
                return result;
            }
            if ((quincenaFin < 0) || (quincenaFin > 12)) {
                result = 24;
                return result;
            }
        } else {
            if ((quincenaInicio < 0) || (quincenaInicio > 24)) {
                result = 22;
                return result;
            }
            if ((quincenaFin < 0) || (quincenaFin > 24)) {
                result = 24;
                return result;
            }
        }
        // Si el codigo pasa este bloque, es porque las quincenas en el registro
        // nuevo estan dentro del rango permitido

        if (pensionado) {
            // Para los pensionados cada par de quincenas se convierte en un solo periodo (12 por anio en vez de 24)
                switch (quincenaInicio) {
                // Each value n becomes (n + 1) / 2 in integer division: 1 and 2 give 1, 7 gives 4
                // and 12 gives 6. Zero and any unmatched value fall to the default branch and stay
                // as they are.
                case 1:
                    quincenaInicio = 1;
                    break;
                case 2:
                    quincenaInicio = 1;
                    break;
                case 3:
                    quincenaInicio = 2;
                    break;
                case 4:
                    quincenaInicio = 2;
                    break;
                case 5:
                    quincenaInicio = 3;
                    break;
                case 6:
                    quincenaInicio = 3;
                    break;
                case 7:
                    quincenaInicio = 4;
                    break;
                case 8:
                    quincenaInicio = 4;
                    break;
                case 9:
                    quincenaInicio = 5;
                    break;
                case 10:
                    quincenaInicio = 5;
                    break;
                case 11:
                    quincenaInicio = 6;
                    break;
                case 12:
                    quincenaInicio = 6;
                    break;
                case 13:
                    quincenaInicio = 7;
                    break;
                case 14:
                    quincenaInicio = 7;
                    break;
                case 15:
                    quincenaInicio = 8;
                    break;
                case 16:
                    quincenaInicio = 8;
                    break;
                case 17:
                    quincenaInicio = 9;
                    break;
                case 18:
                    quincenaInicio = 9;
                    break;
                case 19:
                    quincenaInicio = 10;
                    break;
                case 20:
                    quincenaInicio = 10;
                    break;
                case 21:
                    quincenaInicio = 11;
                    break;
                case 22:
                    quincenaInicio = 11;
                    break;
                case 23:
                    quincenaInicio = 12;
                    break;
                case 24:
                    quincenaInicio = 12;
                    break;
                default:
                    break;
                }

                // The end period follows the same mapping, for example quincenaFin 12 becomes 6,
                // so the start and the end stay on one scale.
                switch (quincenaFin) {
                case 1:
                    quincenaFin = 1;
                    break;
                case 2:
                    quincenaFin = 1;
                    break;
                case 3:
                    quincenaFin = 2;
                    break;
                case 4:
                    quincenaFin = 2;
                    break;
                case 5:
                    quincenaFin = 3;
                    break;
                case 6:
                    quincenaFin = 3;
                    break;
                case 7:
                    quincenaFin = 4;
                    break;
                case 8:
                    quincenaFin = 4;
                    break;
                case 9:
                    quincenaFin = 5;
                    break;
                case 10:
                    quincenaFin = 5;
                    break;
                case 11:
                    quincenaFin = 6;
                    break;
                case 12:
                    quincenaFin = 6;
                    break;
                case 13:
                    quincenaFin = 7;
                    break;
                case 14:
                    quincenaFin = 7;
                    break;
                case 15:
                    quincenaFin = 8;
                    break;
                case 16:
                    quincenaFin = 8;
                    break;
                case 17:
                    quincenaFin = 9;
                    break;
                case 18:
                    quincenaFin = 9;
                    break;
                case 19:
                    quincenaFin = 10;
                    break;
                case 20:
                    quincenaFin = 10;
                    break;
                case 21:
                    quincenaFin = 11;
                    break;
                case 22:
                    quincenaFin = 11;
                    break;
                case 23:
                    quincenaFin = 12;
                    break;
                case 24:
                    quincenaFin = 12;
                    break;
                default:
                    break;
                }
        }
        System.out.println("Paso las quincenas");

        // Both lookups write their numbers straight into the JPQL. numPrestamo is a double, so
        // Java renders it with a decimal part, such as 1234.0. Only the first element of each
        // result list is used.
        List<FormaPago> formas = super.executeFindQuery("SELECT entidad FROM FormaPago entidad WHERE entidad.idFormaPag = " + formaPago);
        List<CreditoOtorgado> creditos = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
        // An unknown payment form or loan number ends the method with the initial code 1, before
        // anything is written.
        if (formas.isEmpty()) {
            return result;
        } else {
            objetoFormaPago = formas.get(0);
        }
        if (creditos.isEmpty()) {
            return result;
        } else {
            credito = creditos.get(0);
        }

        int anioEntregado = 0;
        int anioFinal = 0;
        try {
            anioEntregado = anioInicio;
            anioFinal = anioFin;
        } catch (NullPointerException ex) {
        }

        // Capital, interest and IVA of the new row start at zero. Only the total amount pago comes
        // from the caller.
        double capitalReal = 0.0;
        double interesReal = 0.0;
        double ivaReal = 0.0;
        CatPagaduria pag = new CatPagaduria();
        CatPagaduriaId id = new CatPagaduriaId();
        String idPagaduriaString = new String();
        System.out.println("##### LONGITUD: " + pagaduria.length());
        // La pagaduria se completa con ceros a la izquierda hasta 5 caracteres
        while (pagaduria.length() < 5) {
            System.out.println("HOLA PATO");
            idPagaduriaString = "0";
            // For "42" the loop prepends a zero three times, giving "00042". A value of five or
            // more characters is left untouched, and a null pagaduria has already thrown at the
            // length() call above.
            pagaduria = idPagaduriaString.concat(pagaduria);
            System.out.println("PAGADURIA: " + pagaduria);
        }
        System.out.println("PAGADURIA: " + pagaduria);
        // The CatPagaduria carries only its composite key, the padded pagaduria plus the ramo. No
        // catalog row is loaded here.
        id.setIdCatPagaduria(pagaduria);
        id.setIdCatRamo(ramo);
        pag.setId(id);
        System.out.println("PAGADURIA 2" + pag.getId().getIdCatPagaduria());

        System.out.println("Si llega aqui");
        System.out.println("CAT TIPO PAG CAJA: " + tipoPagoCaja);
        CatTipoPagCaja catTipoPagCaja = new CatTipoPagCaja();

        // A type of zero or below means the payment has no cash-payment type, so the row gets a
        // null reference. A positive id is set on an otherwise empty CatTipoPagCaja.
        if (tipoPagoCaja <= 0) {
            catTipoPagCaja = null;
        } else {
            catTipoPagCaja.setIdCatTipoPagCaja(tipoPagoCaja);
        }
        System.out.println();

        // Se define el registro original, similar al que se quiere incorporar
        PagoPrestamo registroOriginal = new PagoPrestamo(credito, objetoFormaPago, anioEntregado, anioFinal, quincenaInicio, quincenaFin, capitalReal, "0", interesReal,
                ivaReal, pago, pag, numRecibo, catTipoPagCaja);
        // The stored date comes from the caller's pagoPrestamo, which the Date overload fills
        // first. A direct caller of this overload gets whatever fecha that object already holds.
        registroOriginal.setFecha(pagoPrestamo.getFecha());

        PagoPrestamo registroFinal = new PagoPrestamo();
        boolean pagoCaja = false;
        boolean noHayRegistros = false;
        boolean noHayRegistrosCaja = false;
        boolean noHayRegistrosNomina = false;
        boolean mismoTipo = false;
        boolean quincenaIdentica = false;
        boolean quincenaInmediata = false;
        boolean quincenaAdelantada = false;
        boolean quincenaAtrasada = false;
        boolean montoIdentico = false;
        boolean nuevoRegistro = false;
        boolean esUltimoRegistro = true;
        int ultimoIdCaja = 0;
        int ultimoIdNomina = 0;
        int maximoQuincenaCaja2 = 0;
        int maximoQuincenaNomina2 = 0;
        int maximoAnioCaja2 = 0;
        int maximoAnioNomina2 = 0;
        PagoPrestamo ultimoRegistro = new PagoPrestamo();
        PagoPrestamo ultimoRegistroCaja = new PagoPrestamo();
        PagoPrestamo ultimoRegistroNomina = new PagoPrestamo();
        try {
            // Form id 1 leaves pagoCaja false and id 2 sets it true; any other id leaves it false.
            // A null id fails on unboxing, and the method then returns 101.
            if (registroOriginal.getFormaPago().getIdFormaPago() == 1) {
                pagoCaja = false;
            } else if (registroOriginal.getFormaPago().getIdFormaPago() == 2) {
                pagoCaja = true;
            }
        } catch (NullPointerException ex) {
            return 101;
        }
        // The loan is looked up again to get its internal id. That id is held in a double, so it
        // reaches the queries below as text such as 57.0.
        List<CreditoOtorgado> valoresCredito = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
        double valoresCreditos = valoresCredito.get(0).getIdCreditoOtorgado().intValue();
        // This finds the highest end year among the active form-2 rows of this credit. With no
        // such rows MAX yields null, the cast chain below throws, and the catch records that there
        // is no earlier row.
        List maximoAnioCaja = super.executeFindQuery("SELECT MAX(entidad.anioFin) FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = " + 0);
        if (maximoAnioCaja.isEmpty()) {
            noHayRegistrosCaja = true;
        }
        try {
            if (((Integer) maximoAnioCaja.get(0)).intValue() == 0) {
                noHayRegistrosCaja = true;
            }
            maximoAnioCaja2 = ((Integer) maximoAnioCaja.get(0)).intValue();
            if (maximoAnioCaja2 == 0) {
                noHayRegistrosCaja = true;
            }
        } catch (Exception ex) {
            noHayRegistrosCaja = true;
        }

        List maximoAnioNomina = super.executeFindQuery("SELECT MAX(entidad.anioFin) FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = " + 0);
        if (maximoAnioNomina.isEmpty()) {
            noHayRegistrosNomina = true;
        }
        // As above, a null or zero maximum year means no earlier row exists, which leads to a
        // plain insert further on.
        try {
            if (((Integer) maximoAnioNomina.get(0)).intValue() == 0) {
                noHayRegistrosNomina = true;
            }
            maximoAnioNomina2 = ((Integer) maximoAnioNomina.get(0)).intValue();
            if (maximoAnioNomina2 == 0) {
                noHayRegistrosNomina = true;
            }
        } catch (Exception ex) {
            noHayRegistrosNomina = true;
        }

        // The last row is found in two steps: first the highest quincenaFin within the latest
        // year, then the row that ends at that year and quincena. If several rows end there, the
        // first one returned is taken. A row that starts at quincena 0 counts as no row.
        if (pagoCaja) {
            List maximaQuincenaCaja = super.executeFindQuery("SELECT MAX(entidad.quincenaFin) FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                    + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = " + 0 + " AND entidad.anioFin = " + maximoAnioCaja2);
            try {
                maximoQuincenaCaja2 = ((Integer) maximaQuincenaCaja.get(0)).intValue();
                if (maximoQuincenaCaja2 == 0) {
                    noHayRegistrosCaja = true;
                }
            } catch (Exception ex) {
            }

            List<PagoPrestamo> ultimoIdCajas = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                    + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = " + 0 + " AND entidad.quincenaFin = " + maximoQuincenaCaja2 + " AND entidad.anioFin = "
                    + maximoAnioCaja2);
            try {
                ultimoRegistroCaja = ultimoIdCajas.get(0);
                if (ultimoRegistroCaja.getQuincenaInicio().intValue() == 0) {
                    noHayRegistrosCaja = true;
                }
            } catch (Exception ex) {
            }

        } else {
            // The same two-step search runs for the payroll branch, using the year found for that
            // branch.
            List maximaQuincenaNomina = super.executeFindQuery("SELECT MAX(entidad.quincenaFin) FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                    + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = " + 0 + " AND entidad.anioFin = " + maximoAnioNomina2);
            try {
                maximoQuincenaNomina2 = ((Integer) maximaQuincenaNomina.get(0)).intValue();
                if (maximoQuincenaNomina2 == 0) {
                    noHayRegistrosNomina = true;
                }
            } catch (Exception ex) {
            }

            List<PagoPrestamo> ultimoIdNominas = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                    + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = " + 0 + " AND entidad.quincenaFin = " + maximoQuincenaNomina2 + " AND entidad.anioFin = "
                    + maximoAnioNomina2);
            try {
                ultimoRegistroNomina = ultimoIdNominas.get(0);
                if (ultimoRegistroNomina.getQuincenaInicio().intValue() == 0) {
                    noHayRegistrosNomina = true;
                }
            } catch (Exception ex) {
            }

        }

        // With no earlier row the new row is inserted as it is. Its id is cleared so that merge
        // creates a row, and the generated id is copied back into the caller's pagoPrestamo. The
        // code is 0 on success and 10 if merge throws.
        if (pagoCaja) {
            if (noHayRegistrosCaja) {
                registroFinal = registroOriginal;
                nuevoRegistro = true;
                if (nuevoRegistro) {
                    result = 9;
                    registroFinal.setIdPagoPrestamo(null);
                    try {
                        pagoPrestamo.setIdPagoPrestamo(((PagoPrestamo) super.merge(registroFinal)).getIdPagoPrestamo());
                        System.out.println("AQUI 1");
                        result = 0;
                    } catch (Exception e) {
                        result = 10;
                        e.printStackTrace();
                    }
                    return result;
                }
            } else {
                ultimoRegistro = ultimoRegistroCaja;
            }
        } else if (noHayRegistrosNomina) {
            // The payroll branch inserts in the same way when no earlier row exists, with the same
            // id handling and codes.
            registroFinal = registroOriginal;
            nuevoRegistro = true;
            if (nuevoRegistro) {
                result = 9;
                registroFinal.setIdPagoPrestamo(null);
                try {
                    pagoPrestamo.setIdPagoPrestamo(((PagoPrestamo) super.merge(registroFinal)).getIdPagoPrestamo());
                    System.out.println("AQUI 2");
                    result = 0;
                } catch (Exception e) {
                    result = 10;
                    e.printStackTrace();
                }
                return result;
            }
        } else {
            ultimoRegistro = ultimoRegistroNomina;
        }

        // These blocks only test for nulls: each empty if dereferences a field, and a
        // NullPointerException is turned into a code. The codes are 11 for a missing pagaduria key
        // on the last row, 21 and 23 for its start and end quincena, and 22 and 24 for those of
        // the new row.
        try {
            if (ultimoRegistro.getCatPagaduria().getId().getIdCatRamo() == 0) {
            }
        } catch (NullPointerException nx) {
            result = 11;
            return result;
        }
        try {
            if (ultimoRegistro.getQuincenaInicio().intValue() == 0) {
            }
        } catch (NullPointerException nx) {
            result = 21;
            return result;
        }
        try {
            if (registroOriginal.getQuincenaInicio().intValue() == 0) {
            }
        } catch (NullPointerException nx) {
            result = 22;
            return result;
        }
        try {
            if (ultimoRegistro.getQuincenaFin().intValue() == 0) {
            }
        } catch (NullPointerException nx) {
            result = 23;
            return result;
        }
        try {
            if (registroOriginal.getQuincenaFin().intValue() == 0) {
            }
        } catch (NullPointerException nx) {
            result = 24;
            return result;
        }

        // Se definen las validaciones de las quincenas
        quincenaIdentica = false;
        quincenaInmediata = false;
        quincenaAdelantada = false;
        quincenaAtrasada = false;
        montoIdentico = false;

        // When both rows have the same ramo, mismoTipo is set and the new row is inserted without
        // consulting the period comparisons below.
        if (ultimoRegistro.getCatPagaduria().getId().getIdCatRamo() == registroOriginal.getCatPagaduria().getId().getIdCatRamo()) {
            mismoTipo = true;
        } else {
            mismoTipo = false;
        }

        // Only quincena numbers are compared; the years take no part. With a last row covering
        // 5..8, a new start of 6 is identica, 9 is inmediata, 11 is adelantada and 3 is atrasada.
        // At most one of the four flags holds for any start.
        if ((ultimoRegistro.getQuincenaInicio().intValue() <= registroOriginal.getQuincenaInicio().intValue()
                && registroOriginal.getQuincenaInicio().intValue() <= ultimoRegistro.getQuincenaFin().intValue())) {
            quincenaIdentica = true;
        } else {
            quincenaIdentica = false;
        }
        if (registroOriginal.getQuincenaInicio().intValue() == ultimoRegistro.getQuincenaFin().intValue() + 1) {
            quincenaInmediata = true;
        } else {
            quincenaInmediata = false;
        }
        if (registroOriginal.getQuincenaInicio().intValue() > ultimoRegistro.getQuincenaFin().intValue() + 1) {
            quincenaAdelantada = true;
        } else {
            quincenaAdelantada = false;
        }
        if (registroOriginal.getQuincenaInicio().intValue() < ultimoRegistro.getQuincenaInicio().intValue()) {
            quincenaAtrasada = true;
        } else {
            quincenaAtrasada = false;
        }
        // The amounts match only when their difference is exactly 0.0; no rounding tolerance is
        // applied.
        if ((registroOriginal.getMonto().doubleValue() - ultimoRegistro.getMonto().doubleValue()) == 0.0) {
            montoIdentico = true;
        } else {
            montoIdentico = false;
        }

        if (mismoTipo) {
            registroFinal = registroOriginal;
            nuevoRegistro = true;
        } else {
            // An overlapping payroll payment is refused with code 2. An overlapping cash payment
            // is still inserted: it reaches the insert at the end, because no other period flag
            // can be set at the same time.
            if (quincenaIdentica) {
                if (!pagoCaja) {
                    result = 2;
                    nuevoRegistro = false;
                    return result;
                } else {
                    registroFinal = registroOriginal;
                    nuevoRegistro = true;
                }
            }

            // A payroll payment that directly follows the last row with the same amount stretches
            // that row instead of adding one. With a last row of 5..8 at 500 and a new 9..10 at
            // 500, the row becomes 5..10. Each UPDATE must change exactly one active row for code
            // 0; otherwise the code is 30.
            if (quincenaInmediata) {
                if (!pagoCaja) {
                    if (montoIdentico) {
                        // Se extiende el periodo del ultimo registro en lugar de crear uno nuevo
                        ultimoRegistro.setAnioFin(registroOriginal.getAnioFin());
                        ultimoRegistro.setQuincenaFin(registroOriginal.getQuincenaFin());
                        int resUp1 = super.executeUpdateQuery("UPDATE PagoPrestamo entidad SET entidad.anioFin = " + ultimoRegistro.getAnioFin()
                                + " WHERE entidad.idPagoPrestamo = " + ultimoRegistro.getIdPagoPrestamo() + " AND entidad.cancelado = " + 0);
                        int resUp2 = super.executeUpdateQuery("UPDATE PagoPrestamo entidad SET entidad.quincenaFin = " + ultimoRegistro.getQuincenaFin()
                                + " WHERE entidad.idPagoPrestamo = " + ultimoRegistro.getIdPagoPrestamo() + " AND entidad.cancelado = " + 0);
                        if ((resUp1 == 1) && (resUp2 == 1)) {
                            System.out.println("AQUI 3");
                            result = 0;
                        } else {
                            result = 30;
                        }
                        return result;
                    } else {
                        registroFinal = registroOriginal;
                        nuevoRegistro = true;
                    }
                } else {
                    registroFinal = registroOriginal;
                    nuevoRegistro = true;
                }
            } else if (quincenaAdelantada) {
                registroFinal = registroOriginal;
                nuevoRegistro = true;
            } else if (quincenaAtrasada) {
                if (pagoCaja) {
                    registroFinal = registroOriginal;
                    nuevoRegistro = true;
                } else {
                    // Se intercala el pago atrasado entre los pagos individuales y se vuelve a codear el lote
                    List<PagoPrestamoDAOVO> pagosACodear = consultaPagosIndividualizados(numPrestamo, 2);

                    // The list holds one entry per active form-2 quincena of the loan, ordered by
                    // end year and then start quincena. Each entry points at the row it came from.
                    int numElementos = pagosACodear.size();
                    int elementoRevisado = 0;
                    int buscaLugar = registroOriginal.getQuincenaInicio();
                    int quincenaAComparar = 0;
                    boolean respaldoOK = false;
                    boolean formateoOK = false;
                    int incorporaLoteOK = 0;
                    boolean restablecerOK = false;
                    boolean deshacerIncorporaLoteOK = false;
                    PagoPrestamoDAOVO nuevoPagoAtrasado = new PagoPrestamoDAOVO();

                    // The walk compares quincena numbers only. An equal value means that quincena
                    // is already paid (code 3). If the new value is larger, the walk moves on; the
                    // first larger list value marks where the new entry goes, so entries 2, 3, 5,
                    // 6 and a new 4 place it before 5. If no larger value exists, nothing is
                    // inserted and the method ends with code 11.
                    while (elementoRevisado < numElementos) {
                        quincenaAComparar = pagosACodear.get(elementoRevisado).getQuincenaIndividual();
                        if (buscaLugar == quincenaAComparar) {
                            result = 3;
                            return result;
                        } else if (buscaLugar > quincenaAComparar) {
                            elementoRevisado++;
                        } else if (buscaLugar < quincenaAComparar) {
                            // The new entry points at the unsaved registroOriginal, so its credit,
                            // form, amounts and pagaduria are copied into the rewritten
                            // one-quincena row.
                            nuevoPagoAtrasado.setPrestamo(registroOriginal);
                            nuevoPagoAtrasado.setAnioIndividual(registroOriginal.getAnioInicio());
                            nuevoPagoAtrasado.setQuincenaIndividual(registroOriginal.getQuincenaInicio());
                            pagosACodear.add(elementoRevisado, nuevoPagoAtrasado);

                            // The rewrite runs in order: mark all form-2 rows of the loan as
                            // cancelado 2, insert the list one quincena per row, then delete the
                            // rows marked 2. Each step reports through its return value, and these
                            // values decide which step or which undo path runs next.
                            respaldoOK = respaldoPagosEspecificos(numPrestamo, 2);
                            if (respaldoOK) {
                                incorporaLoteOK = incorporaLotePagos(pagosACodear);
                                if (incorporaLoteOK > 0) {
                                    formateoOK = formateaTablaPrestamo(numPrestamo);
                                } else {
                                    // When the batch insert fails, the newly inserted active rows
                                    // are deleted and the backed-up rows are set back to 0. Code 5
                                    // means the restore step reported true, and 6 means it
                                    // reported false.
                                    deshacerIncorporaLoteOK = deshacerIncorporaLote(numPrestamo, 2);
                                    if (deshacerIncorporaLoteOK) {
                                        restablecerOK = restablecePagosEspecificos(numPrestamo, 2);
                                        if (restablecerOK) {
                                            result = 5;
                                            return result;
                                        } else {
                                            result = 6;
                                            return result;
                                        }
                                    } else {
                                        result = 7;
                                    }
                                }
                                // Code 0 requires all three steps to report success. The method
                                // returns here without merging the new payment separately, because
                                // it is already part of the rewritten rows.
                                if (formateoOK) {
                                    if (respaldoOK && formateoOK && incorporaLoteOK > 0) {
                                        System.out.println("AQUI 4");
                                        result = 0;
                                    } else {
                                        result = 8;
                                    }
                                    nuevoRegistro = false;
                                    return result; // Se sale aqui porque ya se formateo, codeo el resto y se terminó la función.
                                }
                            } else {
                                restablecerOK = restablecePagosEspecificos(numPrestamo, 2);
                                result = incorporaLoteOK;
                                return result;
                            }

                        }
                    }
                }
                // This is the insert for a backdated cash payment, with the same id handling and
                // the same codes as the other inserts.
                if (nuevoRegistro) {
                    result = 9;
                    registroFinal.setIdPagoPrestamo(null);
                    try {
                    	pagoPrestamo.setIdPagoPrestamo(((PagoPrestamo) super.merge(registroFinal)).getIdPagoPrestamo());
                        System.out.println("AQUI 5");
                        result = 0;
                    } catch (Exception e) {
                        result = 10;
                        e.printStackTrace();
                    }
                    return result;
                }
            }
        }

        // The insert is reached by same-ramo rows, overlapping cash payments, directly following
        // payments that are not merged, and payments that start after a gap. When none of these
        // set the flag, the code is 11.
        if (nuevoRegistro) {// AQUI SE SOLICITA AL DAO REGISTRAR EL NUEVO OBJETO REGISTRO FINAL
            result = 9;
            registroFinal.setIdPagoPrestamo(null);
            try {
                pagoPrestamo.setIdPagoPrestamo(((PagoPrestamo) super.merge(registroFinal)).getIdPagoPrestamo());
                System.out.println("AQUI 6");
                result = 0;
            } catch (Exception e) {
                result = 10;
                e.printStackTrace();
            }
            return result;
        } else {
            result = 11;
        }
        return result;
    }

    /**
     * Returns the Saldo of the first credit with this loan number, or a new, empty Saldo when no
     * credit matches, so the result is never null.
     */
    public Saldo consultaSaldoReal(double numPrestamo) {
        new PagoPrestamoDAO("net.evdator.application.integration.entity.CreditoOtorgado");
        Saldo saldoReal = new Saldo();
        List<CreditoOtorgado> valores = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
        if (!valores.isEmpty()) {
            saldoReal = valores.get(0).getSaldo();
        }
        return saldoReal;
    }

    // Consulta general de estado de cuenta
    public List<PagoPrestamo> consultaPagos(double numPrestamo, int forma_pago) {
        new PagoPrestamoDAO("net.evdator.application.integration.entity.PagoPrestamo");
        // Only active rows (cancelado 0) are returned; the join with CreditoOtorgado lets the
        // loan-number filter below reach the credit.
        String jpql = "SELECT entidad FROM PagoPrestamo entidad , CreditoOtorgado entidadCred  WHERE entidadCred.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado AND entidad.cancelado = 0";
        // A loan number of zero or less drops the loan filter, and -1 drops the form filter, so
        // consultaPagos(0, -1) returns every active payment row.
        if (numPrestamo > 0.0D) {
            jpql = jpql + " AND entidad.creditoOtorgado.numeroPrestamo = " + numPrestamo;
        }
        if (forma_pago != -1) {
            jpql = jpql + " AND entidad.formaPago = " + forma_pago;
        }
        List<PagoPrestamo> valores = super.executeFindQuery(jpql);
        return valores;
    }

    public List<PagoPrestamo> consultaEstadoCuentaActual(double numeroPrestamo) {
        // -1 is the value consultaPagos reads as "any payment form".
        int allPayments = -1;
        return consultaPagos(numeroPrestamo, allPayments);
    }

    public DiferenciaTesoreriaPensionesVO diferenciaTesoreriaPensiones(int anio, byte quincena) {
        // Returns a new, empty VO; neither argument is read.
        DiferenciaTesoreriaPensionesVO diferencia = new DiferenciaTesoreriaPensionesVO();
        return diferencia;
    }

    /**
     * Returns true when a matching row exists and false when none does. The first argument is
     * matched against the loan number. The quincena matches when it lies between the row's start
     * and end, both included.
     */
    public boolean findDuplicate(double prestamo, double monto, int quincena, int tipoPagCaja, int cancelado) {
        // The amount is matched exactly in the query, and catTipoPagCaja is compared with the
        // plain id. The caller chooses the cancelado value, so cancelled rows can be searched as
        // well.
        List<PagoPrestamo> existen = super.executeFindQuery(
                "select entidad from PagoPrestamo entidad WHERE entidad.creditoOtorgado.numeroPrestamo = " + prestamo + " AND entidad.monto = " + monto + " AND entidad.quincenaInicio <= "
                        + quincena + " AND entidad.quincenaFin >= " + quincena + " AND entidad.catTipoPagCaja = " + tipoPagCaja + " AND entidad.cancelado = " + cancelado);
        if (existen.isEmpty()) {
            System.out.println("Lista vacia por el metodo findDuplicate PagoPrestamoRespaldoDAO");
            return false;
        } else {
            System.out.println("Valor encontrado Lista: " + existen.get(0).getIdPagoPrestamo() + " en el metodo findDuplicate  PagoPrestamoDAO");
            return true;
        }
    }

    /**
     * Obtiene los pagos vigentes del prestamo desglosados en un registro por cada quincena.
     * Para los ramos de pensionados el anio tiene 12 periodos en vez de 24.
     * 
     * @param numPrestamo
     * @param forma_pago
     * @return Lista de pagosIndividualizados
     */
    public List<PagoPrestamoDAOVO> consultaPagosIndividualizados(double numPrestamo, int forma_pago) {

        // -1 means any form. The fetch joins load formaPago and catPagaduria together with each
        // row, and the loop below reads the pagaduria's ramo for every entry. Rows come ordered by
        // end year, then by start quincena.
        List<PagoPrestamo> pagos = new ArrayList<PagoPrestamo>();
        if (forma_pago == -1) {
            pagos = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad "
                    + "LEFT JOIN FETCH entidad.formaPago entFormaPago"
                    + " LEFT JOIN FETCH entidad.catPagaduria pagaduria"
                    + " WHERE entidad.creditoOtorgado.numeroPrestamo = " + numPrestamo + " AND entidad.cancelado = " + 0
                    + " AND entidad.formaPago.idFormaPag = entFormaPago.idFormaPag"
                    + " AND entidad.catPagaduria.id.idCatPagaduria = pagaduria.id.idCatPagaduria" + " ORDER BY entidad.anioFin, entidad.quincenaInicio");
        } else {
            pagos = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad "
                    + " LEFT JOIN FETCH entidad.formaPago entFormaPago"
                    + " LEFT JOIN FETCH entidad.catPagaduria pagaduria"
                    + " WHERE entidad.creditoOtorgado.numeroPrestamo = " + numPrestamo + " AND entidad.formaPago.idFormaPag = "
                    + forma_pago + " AND entidad.cancelado = " + 0
                    + " AND entidad.formaPago.idFormaPag = entFormaPago.idFormaPag"
                    + " AND entidad.catPagaduria.id.idCatPagaduria = pagaduria.id.idCatPagaduria"
                    + " ORDER BY entidad.anioFin, entidad.quincenaInicio");
        }
        List<PagoPrestamoDAOVO> pagosIndividualizados = new ArrayList<PagoPrestamoDAOVO>();
        // Each row becomes quincenasEntre(start, end) + 1 entries, all sharing the same
        // PagoPrestamo reference and starting at the row's own start. If quincenasEntre gives 3
        // for an active row that starts at 23/2022, the entries are 23/2022, 24/2022, 1/2023 and
        // 2/2023.
        int numElementos = pagos.size();
        int registrosExtraidos = 0;
        for (; registrosExtraidos < numElementos; registrosExtraidos++) {
            PagoPrestamo registroExtraido = new PagoPrestamo();
            int veces = 0;
            int numeroRegistros = 0;
            int quincenaEscribe = 0;
            int anioEscribe = 0;
            registroExtraido = pagos.get(registrosExtraidos);
            
            Quincena qnaInicio = new Quincena();
            qnaInicio.numQuincena = registroExtraido.getQuincenaInicio();
            qnaInicio.anio = registroExtraido.getAnioInicio();
            Quincena qnaFin = new Quincena();
            qnaFin.numQuincena = registroExtraido.getQuincenaFin();
            qnaFin.anio = registroExtraido.getAnioFin();
            
            boolean registroExtraidoIsPensionado = false;
            // Ramos 26 and 226 count 12 periods a year when the row's length is measured.
            if ((registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 26)
                    || (registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
                registroExtraidoIsPensionado = true;
            } else {
                registroExtraidoIsPensionado = false;
            }
            numeroRegistros = Quincena.quincenasEntre(qnaInicio, qnaFin, registroExtraidoIsPensionado) + 1;
            quincenaEscribe = registroExtraido.getQuincenaInicio();
            anioEscribe = registroExtraido.getAnioInicio();
            for (; veces < numeroRegistros; veces++) {
                PagoPrestamoDAOVO registroIndividual = new PagoPrestamoDAOVO();
                registroIndividual.setQuincenaIndividual(quincenaEscribe);
                registroIndividual.setAnioIndividual(anioEscribe);
                registroIndividual.setPrestamo(registroExtraido);
                pagosIndividualizados.add(registroIndividual);
                // After each entry is written, the counter advances and wraps: a pensioner entry
                // at 12 is followed by 1 of the next year, and an active entry at 24 likewise.
                quincenaEscribe++;
                // Este if es considerado: este asume que todos los datos existentes están bien registrados y no son nulos
                if ((registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 26) || (registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
                    if (quincenaEscribe == 13) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                } else {
                    if (quincenaEscribe == 25) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                }
            }
        }
        return pagosIndividualizados;
    }

    /**
     * Respalda todos los items del prestamo especifico que coincidan con la forma de pago
     * indicada, cambiando su valor de cancelado a "2" (con un UPDATE). Devuelve false si
     * el UPDATE afecto exactamente un registro y true en cualquier otro caso.
     * 
     * @param numPrestamo
     *            Numero del prestamo para el que se van a respaldar los registros
     * @param formaPago
     *            Forma de pago que va a identificar los registros a respaldar
     */
    public boolean respaldoPagosEspecificos(double numPrestamo, int formaPago) {
        boolean result = false;
        List<CreditoOtorgado> valoresCredito = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
        // get(0) throws IndexOutOfBoundsException when the loan number matches no credit, so the
        // number must exist before a backup is taken.
        int id = valoresCredito.get(0).getIdCreditoOtorgado();
        // Every row of the credit with this form is set to 2, whatever its current cancelado
        // value. The later delete and restore steps find the backup by that value.
        int res = super.executeUpdateQuery("UPDATE PagoPrestamo entidad SET entidad.cancelado = 2 " + "WHERE entidad.creditoOtorgado = " + id + " AND entidad.formaPago = "
                + formaPago);
        if (res == 1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Incorpora un lote de pagos individuales.
     * 
     * @param pagosACodear
     * @return result Devuelve el numero de pagos incorporados, o el negativo del indice del pago que fallo
     */
    public int incorporaLotePagos(List<PagoPrestamoDAOVO> pagosACodear) {

        // Entries are processed in list order, and processing stops at the first failure. A
        // failure at index k returns -k, so a failure at index 0 returns 0, the same as an empty
        // list. Callers treat only a value above 0 as success.
        int result2 = 0;
        int elementoIncorporado = 0;
        int numElementos = pagosACodear.size();
        while (elementoIncorporado < numElementos) {
            int result = 0;
            PagoPrestamo prestamoRequerido = new PagoPrestamo();
            PagoPrestamo prestamoAIncorporar = new PagoPrestamo();
            prestamoRequerido = pagosACodear.get(elementoIncorporado).getPrestamo();
            // Each entry becomes a row covering only its own year and quincena. The row copies
            // credit, form, capital, interest, IVA, amount and pagaduria from the source payment,
            // with an empty numeroFopi and no cash-payment type.
            prestamoAIncorporar = new PagoPrestamo(prestamoRequerido.getCreditoOtorgado(), prestamoRequerido.getFormaPago(),
                    pagosACodear.get(elementoIncorporado).getAnioIndividual(),
                    pagosACodear.get(elementoIncorporado).getAnioIndividual(),
                    pagosACodear.get(elementoIncorporado).getQuincenaIndividual(),
                    pagosACodear.get(elementoIncorporado).getQuincenaIndividual(), prestamoRequerido.getCapital(), "0", prestamoRequerido.getInteres(),
                    prestamoRequerido.getIva(), prestamoRequerido.getMonto(), prestamoRequerido.getCatPagaduria(), "", null);
            prestamoAIncorporar.setIdPagoPrestamo(null);

            // The three-argument incorporarPago checks each row against the latest active row.
            // Rows from earlier entries are already active when later entries are checked.
            result = incorporarPago(prestamoAIncorporar, prestamoAIncorporar.getCreditoOtorgado().getNumeroPrestamo().doubleValue(), 2);
            if (result != 0) {
                result2 = 0;
                result2 -= elementoIncorporado;
                return result2;
            } else {
                elementoIncorporado++;
                result2++;
            }

        }
        return result2;
    }

    /**
     * Elimina los pagos de nomina respaldados (cancelado = 2) del prestamo.
     * 
     * @param numPrestamo
     *            Numero de prestamo al que se le va a limpiar
     * @return boolean resultado Devuelve "false" si se elimino exactamente un registro y "true" en
     *         cualquier otro caso.
     */
    public boolean formateaTablaPrestamo(double numPrestamo) {
        boolean result = false;
        List<CreditoOtorgado> valoresCredito = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
        // Deletes the form-2 rows marked 2, which are the backup taken by
        // respaldoPagosEspecificos. It belongs after a successful batch insert, because until then
        // those rows are the only copy of the old series.
        int id = valoresCredito.get(0).getIdCreditoOtorgado();
        int res = super.executeUpdateQuery("DELETE PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + id + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = "
                + 2);
        if (res == 1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public boolean restablecePagosEspecificos(double numPrestamo, int formaPago) {
        boolean result = false;
        List<CreditoOtorgado> valoresCredito = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
        // As in the other steps, the credit must exist or get(0) throws.
        int id = valoresCredito.get(0).getIdCreditoOtorgado();
        // Turns backed-up rows (2) of this form back to active (0). Returns false only when
        // exactly one row changed.
        int res = super.executeUpdateQuery("UPDATE PagoPrestamo entidad SET entidad.cancelado = '0' WHERE entidad.creditoOtorgado = " + id + " AND entidad.formaPago = "
                + formaPago + " AND entidad.cancelado = '2'");
        if (res == 1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public boolean deshacerIncorporaLote(double numPrestamo, int formaPago) {
        boolean result = false;
        List<CreditoOtorgado> valoresCredito = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
        // Deletes every active form-2 row of the credit. After a backup, those are only the rows
        // the batch has just inserted, which is what lets this step undo a failed
        // incorporaLotePagos. It returns false only when exactly one row was deleted.
        int id = valoresCredito.get(0).getIdCreditoOtorgado();
        int res = super.executeUpdateQuery("DELETE PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + id + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = "
                + 0);
        if (res == 1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Incorpora un registro de informacion de pago a un prestamo a partir de un pago existente.
     * Tambien se van a vigilar todas las condiciones de integridad
     *
     * @param prestamoRequerido
     * @param numPrestamo
     * @param formaPago
     * @return Codigo de resultado (0) si fue exitoso, (otro codigo) si ocurrio un error
     */
    public int incorporarPago(final PagoPrestamo prestamoRequerido, double numPrestamo, int formaPago) {
        new PagoPrestamoDAO("net.evdator.application.integration.entity.PagoPrestamo");
        // Follows the decision flow of the fifteen-argument overload for a row copied from an
        // existing payment, keeping its numeroFopi and cash type. There are no range checks, no
        // ramo comparison and no rewrite for backdated starts, and the new id is not reported
        // back.
        int result = 1;

        /* Se definen el registro original */
        PagoPrestamo registroOriginal = new PagoPrestamo(prestamoRequerido.getCreditoOtorgado(), prestamoRequerido.getFormaPago(), prestamoRequerido.getAnioInicio(),
                prestamoRequerido.getAnioFin(), prestamoRequerido.getQuincenaInicio(), prestamoRequerido.getQuincenaFin(), prestamoRequerido.getCapital(), "0",
                prestamoRequerido.getInteres(), prestamoRequerido.getIva(), prestamoRequerido.getMonto(), prestamoRequerido.getCatPagaduria(), prestamoRequerido.getNumeroFopi(),
                prestamoRequerido.getCatTipoPagCaja());

        PagoPrestamo registroFinal = new PagoPrestamo();
        boolean pagoCaja = false;
        boolean noHayRegistros = false;
        boolean noHayRegistrosCaja = false;
        boolean noHayRegistrosNomina = false;
        boolean quincenaIdentica = false;
        boolean quincenaInmediata = false;
        boolean quincenaAdelantada = false;
        boolean quincenaAtrasada = false;
        boolean montoIdentico = false;
        boolean nuevoRegistro = false;
        boolean esUltimoRegistro = true;
        int ultimoIdCaja = 0;
        int ultimoIdNomina = 0;
        int maximoQuincenaCaja2 = 0;
        int maximoQuincenaNomina2 = 0;
        int maximoAnioCaja2 = 0;
        int maximoAnioNomina2 = 0;
        PagoPrestamo ultimoRegistro = new PagoPrestamo();
        PagoPrestamo ultimoRegistroCaja = new PagoPrestamo();
        PagoPrestamo ultimoRegistroNomina = new PagoPrestamo();
        try {
            if (registroOriginal.getFormaPago().getIdFormaPago() == 1) {
                pagoCaja = true;
            } else if (registroOriginal.getFormaPago().getIdFormaPago() == 2) {
                pagoCaja = false;
            }
        } catch (NullPointerException ex) {
        }
        List<CreditoOtorgado> valoresCredito = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
        double valoresCreditos = valoresCredito.get(0).getIdCreditoOtorgado().intValue();

        // Finds the latest active year of form-1 rows and then of form-2 rows. A null or zero
        // maximum marks that kind as having no earlier row.
        List maximoAnioCaja = super.executeFindQuery("SELECT MAX(entidad.anioFin) FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                + " AND entidad.formaPago = " + 1 + " AND entidad.cancelado = " + 0);
        if (maximoAnioCaja.isEmpty()) {
            noHayRegistros = true;
        }

        try {
            if (((Integer) maximoAnioCaja.get(0)).intValue() == 0) {
                noHayRegistrosCaja = true;
            }
            maximoAnioCaja2 = ((Integer) maximoAnioCaja.get(0)).intValue();
            if (maximoAnioCaja2 == 0) {
                noHayRegistrosCaja = true;
            }
        } catch (Exception ex) {
            noHayRegistrosCaja = true;
        }

        List maximoAnioNomina = super.executeFindQuery("SELECT MAX(entidad.anioFin) FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = " + 0);
        if (maximoAnioNomina.isEmpty()) {
            noHayRegistros = true;
        }

        try {
            if (((Integer) maximoAnioNomina.get(0)).intValue() == 0) {
                noHayRegistrosNomina = true;
            }
            maximoAnioNomina2 = ((Integer) maximoAnioNomina.get(0)).intValue();
            if (maximoAnioNomina2 == 0) {
                noHayRegistrosNomina = true;
            }
        } catch (Exception ex) {
            noHayRegistrosNomina = true;
        }

        // The last row of the chosen kind is found as in the other overload: the highest
        // quincenaFin in the latest year, then the row that ends there.
        if (pagoCaja) {
            List maximaQuincenaCaja = super.executeFindQuery("SELECT MAX(entidad.quincenaFin) FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                    + " AND entidad.formaPago = " + 1 + " AND entidad.cancelado = " + 0 + " AND entidad.anioFin = " + maximoAnioCaja2);
            try {
                maximoQuincenaCaja2 = ((Integer) maximaQuincenaCaja.get(0)).intValue();
                if (maximoQuincenaCaja2 == 0) {
                    noHayRegistrosCaja = true;
                }
            } catch (Exception ex) {
            }

            List<PagoPrestamo> ultimoIdCajas = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                    + " AND entidad.formaPago = " + 1 + " AND entidad.cancelado = " + 0 + " AND entidad.quincenaFin = " + maximoQuincenaCaja2 + " AND entidad.anioFin = "
                    + maximoAnioCaja2);
            try {
                ultimoRegistroCaja = ultimoIdCajas.get(0);
                if (ultimoRegistroCaja.getQuincenaInicio().intValue() == 0) {
                    noHayRegistrosCaja = true;
                }
            } catch (Exception ex) {
            }
        } else {
            List maximaQuincenaNomina = super.executeFindQuery("SELECT MAX(entidad.quincenaFin) FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                    + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = " + 0 + " AND entidad.anioFin = " + maximoAnioNomina2);
            try {
                maximoQuincenaNomina2 = ((Integer) maximaQuincenaNomina.get(0)).intValue();
                if (maximoQuincenaNomina2 == 0) {
                    noHayRegistrosNomina = true;
                }
            } catch (Exception ex) {
            }

            List<PagoPrestamo> ultimoIdNominas = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + valoresCreditos
                    + " AND entidad.formaPago = " + 2 + " AND entidad.cancelado = " + 0 + " AND entidad.quincenaFin = " + maximoQuincenaNomina2 + " AND entidad.anioFin = "
                    + maximoAnioNomina2);
            try {
                ultimoRegistroNomina = ultimoIdNominas.get(0);
                if (ultimoRegistroNomina.getQuincenaInicio().intValue() == 0) {
                    noHayRegistrosNomina = true;
                }
            } catch (Exception ex) {
            }

        }

        // Without an earlier row the copy is inserted directly, with code 0 on success and 10 when
        // merge throws.
        if (pagoCaja) {
            if (noHayRegistrosCaja) {

                registroFinal = registroOriginal;
                nuevoRegistro = true;
                if (nuevoRegistro) {
                    result = 9;
                    registroFinal.setIdPagoPrestamo(null);
                    try {
                        super.merge(registroFinal);
                        result = 0;

                    } catch (Exception e) {
                        result = 10;
                        e.printStackTrace();
                    }
                    return result;
                }
            } else {
                ultimoRegistro = ultimoRegistroCaja;
            }
        } else if (noHayRegistrosNomina) {
            registroFinal = registroOriginal;
            nuevoRegistro = true;
            if (nuevoRegistro) {
                result = 9;
                registroFinal.setIdPagoPrestamo(null);
                try {
                    super.merge(registroFinal);
                    result = 0;
                } catch (Exception e) {
                    result = 10;
                    e.printStackTrace();
                }
                return result;
            }
        } else {
            ultimoRegistro = ultimoRegistroNomina;
        }

        // These null checks work as in the other overload: 21 and 23 for the last row, 22 and 24
        // for the new one.
        try {
            if (ultimoRegistro.getQuincenaInicio().intValue() == 0) {
            }
        } catch (NullPointerException nx) {
            result = 21;
            return result;
        }

        try {
            if (registroOriginal.getQuincenaInicio().intValue() == 0) {
            }
        } catch (NullPointerException nx) {
            result = 22;
            return result;
        }

        try {
            if (ultimoRegistro.getQuincenaFin().intValue() == 0) {
            }
        } catch (NullPointerException nx) {
            result = 23;
            return result;
        }

        try {
            if (registroOriginal.getQuincenaFin().intValue() == 0) {
            }
        } catch (NullPointerException nx) {
            result = 24;
            return result;
        }

        // Se definen las validaciones de las quincenas
        quincenaIdentica = false;
        quincenaInmediata = false;
        quincenaAdelantada = false;
        quincenaAtrasada = false;
        montoIdentico = false;


        // The classification is the same as in the other overload. With a last row of 5..8, a new
        // start of 6 overlaps, 9 follows directly and 11 leaves a gap.
        if ((ultimoRegistro.getQuincenaInicio().intValue() <= registroOriginal.getQuincenaInicio().intValue()
                && registroOriginal.getQuincenaInicio().intValue() <= ultimoRegistro.getQuincenaFin().intValue())) {
            quincenaIdentica = true;
        } else {
            quincenaIdentica = false;
        }
        if (registroOriginal.getQuincenaInicio().intValue() == ultimoRegistro.getQuincenaFin().intValue() + 1) {
            quincenaInmediata = true;
        } else {
            quincenaInmediata = false;
        }
        if (registroOriginal.getQuincenaInicio().intValue() > ultimoRegistro.getQuincenaFin().intValue() + 1) {
            quincenaAdelantada = true;
        } else {
            quincenaAdelantada = false;
        }
        if (registroOriginal.getQuincenaInicio().intValue() < ultimoRegistro.getQuincenaInicio().intValue()) {
            quincenaAtrasada = true;
        } else {
            quincenaAtrasada = false;
        }
        if ((registroOriginal.getMonto().doubleValue() - ultimoRegistro.getMonto().doubleValue()) == 0.0) {
            montoIdentico = true;
        } else {
            montoIdentico = false;
        }

        // An overlapping row is refused with code 2 for payroll and inserted for cash.
        if (quincenaIdentica) {
            if (!pagoCaja) {
                result = 2;
                nuevoRegistro = false;
                return result;
            } else {
                registroFinal = registroOriginal;
                nuevoRegistro = true;
            }
        }

        // A directly following payroll row with the same amount stretches the last row through two
        // UPDATEs, giving 0 when each changes exactly one row and 30 otherwise. Other directly
        // following rows are inserted.
        if (quincenaInmediata) {
            if (!pagoCaja) {
                if (montoIdentico) {
                    ultimoRegistro.setAnioFin(registroOriginal.getAnioFin());
                    ultimoRegistro.setQuincenaFin(registroOriginal.getQuincenaFin());
                    int resUp1 = super.executeUpdateQuery("UPDATE PagoPrestamo entidad SET entidad.anioFin = " + ultimoRegistro.getAnioFin()
                            + " WHERE entidad.idPagoPrestamo = " + ultimoRegistro.getIdPagoPrestamo() + " AND entidad.cancelado = " + 0);
                    int resUp2 = super.executeUpdateQuery("UPDATE PagoPrestamo entidad SET entidad.quincenaFin = " + ultimoRegistro.getQuincenaFin()
                            + " WHERE entidad.idPagoPrestamo = " + ultimoRegistro.getIdPagoPrestamo() + " AND entidad.cancelado = " + 0);
                    if ((resUp1 == 1) && (resUp2 == 1)) {
                        result = 0;
                    } else {
                        result = 30;
                    }
                    return result;
                } else {
                    registroFinal = registroOriginal;
                    nuevoRegistro = true;
                }
            } else {
                registroFinal = registroOriginal;
                nuevoRegistro = true;
            }
        } else if (quincenaAdelantada) {
            registroFinal = registroOriginal;
            nuevoRegistro = true;
        } else if (quincenaAtrasada) {
            // A start before the last row returns 300 without writing anything. Inside a batch,
            // this stops incorporaLotePagos at that entry.
            return 300;
        }

        if (nuevoRegistro) {// AQUI SE SOLICITA AL DAO REGISTRAR EL NUEVO OBJETO REGISTRO FINAL
            result = 9;
            registroFinal.setIdPagoPrestamo(null);
            try {
                super.merge(registroFinal);
                result = 0;
            } catch (Exception e) {
                result = 10;
                e.printStackTrace();
            }
            return result;
        } else {
            // When no flag asked for an insert, the code is 11.
            result = 11;
        }
        return result;
    }

    /**
     * Cancela un pago de prestamo en funcion de su identificador unico,
     * numero de prestamo, forma de pago y periodo especifico de quincena-año.
     * Se registra el pago cancelado automaticamente con el motivo de cancelado.
     * 
     * @param idPagoPrestamo
     * @param numPrestamo
     * @param formaPago
     * @param quincenaIndividual
     * @param anioIndividual
     * @param pagoCancelado
     * @return int Codigo de resultado (0) si fue exitoso, (otro numero) si fracasó.
     */
    public int cancelarPago(int idPagoPrestamo, double numPrestamo, int formaPago, int quincenaIndividual, int anioIndividual, PagoCancelado pagoCancelado) {
        new PagoPrestamoDAO("net.evdator.application.integration.entity.PagoPrestamo");
        int result = 1;

        String operaciones = "normales";

        // All quincenas of the given form are expanded, so that a single quincena can be located
        // even inside a row that covers several.
        List<PagoPrestamoDAOVO> pagosACodear = consultaPagosIndividualizados(numPrestamo, formaPago);
        int numElementos = pagosACodear.size();
        int elementoRevisado = 0;
        int idAComparar = 0;
        int quincenaAComparar = 0;
        int anioAComparar = 0;
        int res = 1;
        boolean nuevoRegistro = false;
        boolean respaldoOK = false;
        boolean formateoOK = false;
        int incorporaLoteOK = 0;
        boolean restablecerOK = false;
        boolean deshacerIncorporaLoteOK = false;
        PagoPrestamo pagoCanceladoRegistro = new PagoPrestamo();
        // Form-1 payments are cancelled by rewriting the series without the chosen quincena. Other
        // forms are flagged as cancelled in place.
        if (formaPago == 1) {

            // The search stops at the first entry with the same payment id, quincena and year,
            // which leaves elementoRevisado on that entry.
            while (elementoRevisado < numElementos) {
                idAComparar = pagosACodear.get(elementoRevisado).getPrestamo().getIdPagoPrestamo();
                quincenaAComparar = pagosACodear.get(elementoRevisado).getQuincenaIndividual();
                anioAComparar = pagosACodear.get(elementoRevisado).getAnioIndividual();
                if ((idPagoPrestamo == idAComparar) && (quincenaIndividual == quincenaAComparar) && (anioIndividual == anioAComparar)) {
                    break;
                }
                elementoRevisado++;
            }
            if (idPagoPrestamo == idAComparar) {//Si lo encontró
                // The matched payment is kept for the cancellation record. Its quincena is removed
                // from the list, so the rewritten series has no row for that quincena.
                PagoPrestamo pagoCanceladoActualizacion = new PagoPrestamo();
                pagoCanceladoRegistro = pagosACodear.get(elementoRevisado).getPrestamo();
                pagoCanceladoActualizacion = pagosACodear.get(elementoRevisado).getPrestamo();
                pagoCanceladoActualizacion.setCancelado("1");
                pagosACodear.remove(elementoRevisado);
                // The rewrite sequence is the same as for a backdated payment in incorporarPago:
                // back up to 2, insert the batch, delete the backup. Codes 5 or 6 are returned
                // when the batch fails and the undo runs.
                respaldoOK = respaldoPagosEspecificos(numPrestamo, 2);
                if (respaldoOK) {
                    incorporaLoteOK = incorporaLotePagos(pagosACodear);
                    if (incorporaLoteOK > 0) {
                        formateoOK = formateaTablaPrestamo(numPrestamo);
                    } else {
                        deshacerIncorporaLoteOK = deshacerIncorporaLote(numPrestamo, 2);
                        if (deshacerIncorporaLoteOK) {
                            restablecerOK = restablecePagosEspecificos(numPrestamo, 2);
                            if (restablecerOK) {
                                result = 5;
                                return result;
                            } else {
                                result = 6;
                                return result;
                            }
                        } else {
                            result = 7;
                        }
                    }
                    if (formateoOK) {
                        if (respaldoOK && formateoOK && incorporaLoteOK > 0) {
                            result = 0;
                        } else {
                            result = 8;
                            return result;
                        }
                        incorporarPago(pagoCanceladoActualizacion, numPrestamo, formaPago);
                    }
                } else {
                    restablecerOK = restablecePagosEspecificos(numPrestamo, 2);
                    result = incorporaLoteOK;
                    return result;
                }
            }
        } else {
            // The row is cancelled in place. An UPDATE that changes exactly one row gives 0, and
            // the entity is then loaded for the record. Otherwise the code is 9 and nothing is
            // recorded.
            int res1 = super.executeUpdateQuery("UPDATE PagoPrestamo entidad SET entidad.cancelado = '1'" + " WHERE entidad.idPagoPrestamo = " + idPagoPrestamo);
            if (res1 == 1) {
                result = 0;
                pagoCanceladoRegistro = getEntityManager().find(PagoPrestamo.class, idPagoPrestamo);
            } else {
                result = 9;
            }
        }
        // No payment was cancelled (unknown id): there is nothing to record.
        if (pagoCanceladoRegistro.getIdPagoPrestamo() == null) {
            return result;
        }

        new PagoPrestamoDAO("net.evdator.application.integration.entity.PagoCancelado");
        CatMotCanPago catMotCanPago = new CatMotCanPago();
        // Form-1 cancellations get motive 1, and all others get motive 10.
        if (formaPago == 1) {
            catMotCanPago.setIdCatMotCanPago(1);
        } else {
            catMotCanPago.setIdCatMotCanPago(10);
        }
        PagoCancelado registroPago = new PagoCancelado(0, pagoCanceladoRegistro, catMotCanPago);
        try {
            System.out.println("ID PAGO PRESTAMO: " + registroPago.getPagoPrestamo().getIdPagoPrestamo().toString());
            // The generated id is copied back into the caller's pagoCancelado. This sets the final
            // code, 0 on success or 8 when merge throws, replacing any code set earlier.
            pagoCancelado.setIdPagoCancelado(((PagoCancelado) super.merge(registroPago)).getIdPagoCancelado());
            result = 0;
        } catch (Exception e) {
            result = 8;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Obtiene una lista de los motivos de cancelacion de pago existentes
     * 
     * @return List Contiene la lista de motivos de cancelacion
     */
    public List<CatMotCanPago> consultaMotivosCancelacion() {
        // Returns every cancellation motive in the catalog, unfiltered, in the order the query
        // yields.
        List<CatMotCanPago> valores = super.executeFindQuery("SELECT entidad FROM CatMotCanPago entidad");
        return valores;
    }

    public List<PagoPrestamoDAOVO> consultaPagosIndividualizadosPorFecha(double numPrestamo, int forma_pago, Date desdeFecha, Date hastaFecha) {
        int desdeDias = 0;
        int hastaDias = 0;

        // Days 1–15 fall in the first half of the month and days 16–31 in the second. A hastaFecha
        // of 10 January gives hastaQuincena 0 * 2 + 1 = 1.
        if ((desdeFecha.getDate() <= 15) && (desdeFecha.getDate() >= 1)) {
            desdeDias = 1;
        } else if ((desdeFecha.getDate() <= 31) && (desdeFecha.getDate() >= 16)) {
            desdeDias = 2;
        }

        if ((hastaFecha.getDate() <= 15) && (hastaFecha.getDate() >= 1)) {
            hastaDias = 1;
        } else if ((hastaFecha.getDate() <= 31) && (hastaFecha.getDate() >= 16)) {
            hastaDias = 2;
        }

        // Date.getMonth() is zero-based and getYear() counts years since 1900. For 20 March 2023,
        // getMonth() is 2, so desdeQuincena is 2 * 2 + 2 = 6 and desdeAnio is 2023.
        int desdeQuincena = desdeFecha.getMonth() * 2 + desdeDias;
        int hastaQuincena = hastaFecha.getMonth() * 2 + hastaDias;
        int desdeAnio = desdeFecha.getYear() + 1900;
        int hastaAnio = hastaFecha.getYear() + 1900;

        // The loan number must match a credit, or get(0) throws.
        List<CreditoOtorgado> valoresCredito = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
        int id = valoresCredito.get(0).getIdCreditoOtorgado();
        List<PagoPrestamo> pagos = new ArrayList<PagoPrestamo>();
        // -1 selects every form; any other value keeps only rows of that form. Cancelled rows are
        // always left out.
        if (forma_pago == -1) {
            pagos = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + id + " AND entidad.cancelado = " + 0
                    + " ORDER BY entidad.anioFin, quincenaInicio");
        } else {
            pagos = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado = " + id + " AND entidad.formaPago = "
                    + forma_pago + " AND entidad.cancelado = " + 0 + " ORDER BY entidad.anioFin, quincenaInicio");
        }
        List<PagoPrestamoDAOVO> pagosIndividualizados = new ArrayList<PagoPrestamoDAOVO>();
        int numElementos = pagos.size();
        int registrosExtraidos = 0;
        // Each row is expanded as in consultaPagosIndividualizados, but an entry is kept only when
        // it falls within the date range checked below.
        for (; registrosExtraidos < numElementos; registrosExtraidos++) {
            PagoPrestamo registroExtraido = new PagoPrestamo();
            int veces = 0;
            int numeroRegistros = 0;
            int quincenaEscribe = 0;
            int anioEscribe = 0;
            registroExtraido = pagos.get(registrosExtraidos);
            
            Quincena qnaInicio = new Quincena();
            qnaInicio.numQuincena = registroExtraido.getQuincenaInicio();
            qnaInicio.anio = registroExtraido.getAnioInicio();
            Quincena qnaFin = new Quincena();
            qnaFin.numQuincena = registroExtraido.getQuincenaFin();
            qnaFin.anio = registroExtraido.getAnioFin();
            
            boolean registroExtraidoIsPensionado = false;
            if ((registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 26)
                    || (registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
                registroExtraidoIsPensionado = true;
            } else {
                registroExtraidoIsPensionado = false;
            }
            numeroRegistros = Quincena.quincenasEntre(qnaInicio, qnaFin, registroExtraidoIsPensionado) + 1;
            quincenaEscribe = registroExtraido.getQuincenaInicio();
            anioEscribe = registroExtraido.getAnioInicio();
            for (; veces < numeroRegistros; veces++) {
                PagoPrestamoDAOVO registroIndividual = new PagoPrestamoDAOVO();
                registroIndividual.setQuincenaIndividual(quincenaEscribe);
                registroIndividual.setAnioIndividual(anioEscribe);
                registroIndividual.setPrestamo(registroExtraido);
                // Years strictly between the bounds are kept whole. In the first year only
                // quincenas from desdeQuincena on are kept, and in the last year only those up to
                // hastaQuincena. When both years are equal, the first-year branch also applies
                // the upper bound.
                if ((desdeAnio < registroIndividual.getAnioIndividual()) && (registroIndividual.getAnioIndividual() < hastaAnio)) {
                    pagosIndividualizados.add(registroIndividual);
                } else if (registroIndividual.getAnioIndividual() == desdeAnio) {
                    if (registroIndividual.getQuincenaIndividual() >= desdeQuincena
                            && (desdeAnio < hastaAnio || registroIndividual.getQuincenaIndividual() <= hastaQuincena)) {
                        pagosIndividualizados.add(registroIndividual);
                    }
                } else if (registroIndividual.getAnioIndividual() == hastaAnio) {
                    if (registroIndividual.getQuincenaIndividual() <= hastaQuincena) {
                        pagosIndividualizados.add(registroIndividual);
                    }
                }
                // The counter then wraps after 12 for ramos 26 and 226 and after 24 otherwise,
                // moving on to the next year.
                quincenaEscribe++;
                // Este 'if' es considerado: este asume que todos los datos existentes están bien registrados y no son nulos
                if ((registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 26) || (registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
                    if (quincenaEscribe == 13) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                } else {
                    if (quincenaEscribe == 25) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                }
            }
        }
        return pagosIndividualizados;
    }

    /**
     * Suma los montos de los pagos vigentes de la pagaduria indicada cuyas quincenas
     * individuales caen en el anio dado a partir de la quincena dada.
     * 
     * @param pagaduria
     * @param anio
     * @param quincena
     * @return Monto total sumado
     */
    public double consultaPagos(CatPagaduriaId pagaduria, int anio, int quincena) {

        List<PagoPrestamo> pagos = new ArrayList<PagoPrestamo>();
        // literalCadena quotes the pagaduria key and doubles any single quote in it; the ramo is a
        // number and is written as it is.
        pagos = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.catPagaduria.id.idCatPagaduria = " + literalCadena(pagaduria.getIdCatPagaduria())
                + " AND entidad.catPagaduria.id.idCatRamo = " + pagaduria.getIdCatRamo() + " AND entidad.cancelado = " + 0 + " ORDER BY entidad.anioFin, quincenaInicio");

        List<PagoPrestamoDAOVO> pagosIndividualizados = new ArrayList<PagoPrestamoDAOVO>();
        int numElementos = pagos.size();

        for (int registrosExtraidos = 0; registrosExtraidos < numElementos; ++registrosExtraidos) {
            PagoPrestamo registroExtraido = new PagoPrestamo();
            int numeroRegistros = 0;
            int quincenaEscribe = 0;
            int anioEscribe = 0;
            registroExtraido = pagos.get(registrosExtraidos);
            // The length is end minus start plus one, without the year, so a row 3..6 gives the
            // four entries 3, 4, 5 and 6.
            numeroRegistros = registroExtraido.getQuincenaFin() - registroExtraido.getQuincenaInicio() + 1;
            quincenaEscribe = registroExtraido.getQuincenaInicio();
            anioEscribe = registroExtraido.getAnioInicio();
            for (int veces = 0; veces < numeroRegistros; ++veces) {
                PagoPrestamoDAOVO registroIndividual = new PagoPrestamoDAOVO();
                registroIndividual.setQuincenaIndividual(quincenaEscribe);
                registroIndividual.setAnioIndividual(anioEscribe);
                registroIndividual.setPrestamo(registroExtraido);

                // Only entries in the requested year, at or after the requested quincena, are
                // counted.
                if ((anio == registroIndividual.getAnioIndividual()) && (registroIndividual.getQuincenaIndividual() >= quincena)) {
                    pagosIndividualizados.add(registroIndividual);
                }

                quincenaEscribe++;
                // Este 'if' es considerado: este asume que todos los datos existentes están bien registrados y no son nulos

                if ((registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 26) || (registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
                    if (quincenaEscribe == 13) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                } else {
                    if (quincenaEscribe == 25) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                }
            }

        }

        // Each kept entry adds its source row's full amount, so a row is counted once per kept
        // quincena. A row 3..6 of 100, with quincena 5 in the same year, keeps 5 and 6 and adds
        // 200.
        double montoTotal = 0;
        for (int elementoRecorrido = 0; elementoRecorrido < pagosIndividualizados.size(); ++elementoRecorrido) {
            montoTotal = montoTotal + pagosIndividualizados.get(elementoRecorrido).getPrestamo().getMonto().doubleValue();

        }

        return montoTotal;
    }
    
    
    /**
     * Builds an OR list of loan numbers. An empty numCreditos leaves the query without a WHERE
     * clause, so the lookup then returns every credit.
     */
    public List<PagoPrestamoDAOVO> consultaPagosIndividualizados(List numCreditos) {
    	
        List<CreditoOtorgado> valoresCredito = new ArrayList<CreditoOtorgado>();
        String jpql1 = "SELECT entidad FROM CreditoOtorgado entidad";
        
        int numElem=numCreditos.size();
       for(int regExt=0;regExt<numElem;regExt++){
    	if(regExt==0){
    		jpql1 = jpql1+" WHERE entidad.numeroPrestamo = " + numCreditos.get(regExt);
    	}else{
    		jpql1 = jpql1+" OR entidad.numeroPrestamo = " + numCreditos.get(regExt);
    	} 	
        }
        // The internal ids of the matching credits are collected to filter the payment query
        // below.
        valoresCredito = super.executeFindQuery(jpql1);
        List ids=new ArrayList();
        
        int numElem2=valoresCredito.size();
        for(int regExt2=0;regExt2<numElem2;regExt2++){
        	ids.add(valoresCredito.get(regExt2).getIdCreditoOtorgado());
        }

        List<PagoPrestamo> pagos = new ArrayList<PagoPrestamo>();
        // The credit conditions are joined with OR inside parentheses and added to cancelado = 0
        // with AND, so only active rows of the listed credits are returned.
        String jpql3 = "SELECT entidad FROM PagoPrestamo entidad WHERE entidad.cancelado = 0";
        
        int numElem3 = ids.size();
        int regExt3 =0;
        if(!ids.isEmpty()){
        	jpql3 = jpql3+ " AND (";
        	while(regExt3<numElem3){
        		if(regExt3>0){
        			jpql3 = jpql3+ " OR ";
        		}
        		jpql3 = jpql3+ "entidad.creditoOtorgado = "+ ids.get(regExt3);
        		regExt3++;
        	}
        	jpql3 = jpql3+ ")";
        }
        jpql3 = jpql3 +" ORDER BY entidad.anioFin, quincenaInicio";
        pagos = super.executeFindQuery(jpql3);
        
        List<PagoPrestamoDAOVO> pagosIndividualizados = new ArrayList<PagoPrestamoDAOVO>();
        int numElementos = pagos.size();
        int registrosExtraidos = 0;
        // The expansion works as in the single-loan version, but without a form filter and without
        // fetch joins.
        for (; registrosExtraidos < numElementos; registrosExtraidos++) {
            PagoPrestamo registroExtraido = new PagoPrestamo();
            int veces = 0;
            int numeroRegistros = 0;
            int quincenaEscribe = 0;
            int anioEscribe = 0;
            registroExtraido = pagos.get(registrosExtraidos);
            
            Quincena qnaInicio = new Quincena();
            qnaInicio.numQuincena = registroExtraido.getQuincenaInicio();
            qnaInicio.anio = registroExtraido.getAnioInicio();
            Quincena qnaFin = new Quincena();
            qnaFin.numQuincena = registroExtraido.getQuincenaFin();
            qnaFin.anio = registroExtraido.getAnioFin();
            
            boolean registroExtraidoIsPensionado = false;
            if ((registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 26)
                    || (registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
                registroExtraidoIsPensionado = true;
            } else {
                registroExtraidoIsPensionado = false;
            }
            numeroRegistros = Quincena.quincenasEntre(qnaInicio, qnaFin, registroExtraidoIsPensionado) + 1;
            quincenaEscribe = registroExtraido.getQuincenaInicio();
            anioEscribe = registroExtraido.getAnioInicio();
            for (; veces < numeroRegistros; veces++) {
                PagoPrestamoDAOVO registroIndividual = new PagoPrestamoDAOVO();
                registroIndividual.setQuincenaIndividual(quincenaEscribe);
                registroIndividual.setAnioIndividual(anioEscribe);
                registroIndividual.setPrestamo(registroExtraido);
                pagosIndividualizados.add(registroIndividual);
                quincenaEscribe++;
                // Este 'if' es considerado: este asume que todos los datos existentes están bien registrados y no son nulos
                if ((registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 26) || (registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
                    if (quincenaEscribe == 13) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                } else {
                    if (quincenaEscribe == 25) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                }
            }
        }
        return pagosIndividualizados;
    }

    /**
     * The loan's last payment not cancelled (latest starting quincena), or null when it has none.
     */
    public PagoPrestamo getPagoPrestamo(CreditoOtorgado elCredito) {
        // Ordering by year before quincena puts quincena 2 of 2024 ahead of quincena 20 of 2023.
        // The credit id is bound as a parameter rather than concatenated.
        List<PagoPrestamo> pagos = getEntityManager().createQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado.idCreditoOtorgado = :id"
                + " AND entidad.cancelado = '0' ORDER BY entidad.anioInicio DESC, entidad.quincenaInicio DESC").setParameter("id", elCredito.getIdCreditoOtorgado()).getResultList();
        return pagos.isEmpty() ? null : pagos.get(0);
    }

    /**
     * Both dates are bound with TemporalType.DATE, so only their day part reaches the query.
     * Cancelled rows are not filtered out, and null comes back when no row falls in the range.
     */
    public PagoPrestamo getPagoPrestamoFechas(CreditoOtorgado elCredito, Date fecha1, Date fecha2) {
        // The first payment of the loan from fecha1 to fecha2, both days included (the service asks for today's).
        List<PagoPrestamo> pagos = getEntityManager().createQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado.idCreditoOtorgado = :id"
                + " AND entidad.fecha BETWEEN :fecha1 AND :fecha2 ORDER BY entidad.fecha").setParameter("id", elCredito.getIdCreditoOtorgado())
                .setParameter("fecha1", fecha1, javax.persistence.TemporalType.DATE).setParameter("fecha2", fecha2, javax.persistence.TemporalType.DATE).getResultList();
        return pagos.isEmpty() ? null : pagos.get(0);
    }
    
    public List<PagoPrestamo> getPagosPrestamoFechas(CreditoOtorgado elCredito, Date fecha1, Date fecha2) {
		
    	// The dates are written as yyyy-MM-dd literals and compared with strict > and <. Unlike in
    	// getPagoPrestamoFechas, a fecha equal to either bound is left out, and cancelled rows are
    	// kept.
    	String fechainicio=  new SimpleDateFormat("yyyy-MM-dd").format(fecha1);
        fechainicio = fechainicio.toString();
        String fechafinal= new SimpleDateFormat("yyyy-MM-dd").format(fecha2);
    	fechafinal = fechafinal.toString();
        
        
        String jpql = "SELECT entidad FROM PagoPrestamo entidad , CreditoOtorgado entidadCred"
        		+"  WHERE entidadCred.idCreditoOtorgado="+elCredito.getIdCreditoOtorgado()+" "
        		+" AND entidadCred.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado"
				+" AND entidad.fecha>'"+fechainicio+"'"+" AND entidad.fecha<'"+fechafinal+"'"
				+" ORDER BY entidad.fecha ";
				
        List<PagoPrestamo> valores = super.executeFindQuery(jpql);
		return valores;
    	
    }
    
    public List<PagoPrestamoDAOVO> consultaPagosIndividualizadosPorFecha(List<CatRPensionado> ramosPensionado, 
   		 List<Double> numPrestamo, Integer anioInicio, Integer quincenaInicio, Integer anioFin, Integer quincenaFin){
    	// Loan numbers are joined into an IN list. The year bounds are added only when they are
    	// present and above zero.
    	int size=numPrestamo.size();
	    	StringBuilder sql = new StringBuilder("SELECT p FROM PagoPrestamo p WHERE p.creditoOtorgado.numeroPrestamo IN (");
	    	for(int i=0;i<size;i++){
	    		sql.append(numPrestamo.get(i));
	    		if(i!=size-1){
	    			sql.append(",");	
	    		}
	    	}
	    	sql.append(")");	    	
	    	sql.append(" AND p.cancelado = 0");
	    	if(anioInicio!=null && anioInicio>0){
	    		sql.append(" AND p.anioInicio >=");
	    		sql.append(anioInicio);
	    	}
	    	if(anioFin!=null && anioFin>0){
	    		sql.append(" AND p.anioFin <=");
	    		sql.append(anioFin);
	    	}
			// The pensioner query is copied from the common part here, so each quincena bound
			// added next goes into both queries, each in its own form.
			StringBuilder sqlPensionado= new StringBuilder(sql.toString());
			// Para los pensionados la quincena se convierte a su periodo de 12 por anio
			if(quincenaInicio!=null && quincenaInicio>0){
				sql.append(" AND p.quincenaInicio >=");
				sql.append(quincenaInicio);
				sqlPensionado.append(" AND p.quincenaInicio >=");
				// Pensioner bounds are halved, rounding up: quincenaInicio 7 becomes ceil(3.5) =
				// 4, and quincenaFin 24 becomes 12. The quincena bounds apply within every year,
				// independently of the year bounds.
				sqlPensionado.append((int)Math.ceil(quincenaInicio/2.0));
			}
			if(quincenaFin!=null && quincenaFin>0){
				sql.append(" AND p.quincenaFin <=");
				sql.append(quincenaFin);
				sqlPensionado.append(" AND p.quincenaFin <=");
				sqlPensionado.append((int)Math.ceil(quincenaFin/2.0));
			}
			
	    	// The caller's ramo list splits the two queries. Rows whose ramo is not in the list
	    	// use the 24-period bounds, and rows whose ramo is in it use the halved ones. The
	    	// results are concatenated with the non-pensioner rows first.
	    	sql.append(" AND p.catPagaduria.catRamo NOT IN(");
	    	sqlPensionado.append(" AND p.catPagaduria.catRamo IN(");
	    	int sizeR=ramosPensionado.size();
	    	for(int i=0;i<sizeR;i++){
	    		sql.append(ramosPensionado.get(i).getCatRamo().getIdCatRamo());
	    		sqlPensionado.append(ramosPensionado.get(i).getCatRamo().getIdCatRamo());
	    		if(i!=sizeR-1){
	    			sql.append(",");
	    			sqlPensionado.append(",");
	    		}
	    	}
	    	sql.append(") ORDER BY p.creditoOtorgado, p.anioInicio, p.quincenaInicio");
	    	sqlPensionado.append(") ORDER BY p.creditoOtorgado, p.anioInicio, p.quincenaInicio");
	    	List<PagoPrestamo> pagos = super.executeFindQuery(sql.toString());
	    	pagos.addAll(super.executeFindQuery(sqlPensionado.toString()));
	    	System.out.println("******************************************************");
	    	System.out.println(pagos);
		    
		    List<PagoPrestamoDAOVO> pagosIndividualizados = new ArrayList<PagoPrestamoDAOVO>();
		    int numElementos = pagos.size();
		    int registrosExtraidos = 0;
		    for (; registrosExtraidos < numElementos; registrosExtraidos++) {
		        int veces = 0;
		        int numeroRegistros = 0;
		        int quincenaEscribe = 0;
		        int anioEscribe = 0;
		        PagoPrestamo registroExtraido = pagos.get(registrosExtraidos);
		        
		        Quincena qnaInicio = new Quincena();
		        qnaInicio.numQuincena = registroExtraido.getQuincenaInicio();
		        qnaInicio.anio = registroExtraido.getAnioInicio();
		        Quincena qnaFin = new Quincena();
		        qnaFin.numQuincena = registroExtraido.getQuincenaFin();
		        qnaFin.anio = registroExtraido.getAnioFin();
		        
		        boolean registroExtraidoIsPensionado = false;
		        
		        if ((registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 26)
		                || (registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
		            registroExtraidoIsPensionado = true;
		        } else {
		            registroExtraidoIsPensionado = false;
		        }
		        numeroRegistros = Quincena.quincenasEntre(qnaInicio, qnaFin, registroExtraidoIsPensionado) + 1;
		        quincenaEscribe = registroExtraido.getQuincenaInicio();
		        anioEscribe = registroExtraido.getAnioInicio();
		        
		        // esPensionado, taken from the caller's list, decides the wrap below, while the
		        // entry count above uses the fixed ramos 26 and 226.
		        boolean esPensionado = false;
		        for (int i = 0; i < ramosPensionado.size(); i++) {
					if (ramosPensionado.get(i).getCatRamo().getIdCatRamo().intValue() == registroExtraido
							.getCatPagaduria().getCatRamo().getIdCatRamo().intValue()) {
						esPensionado = true;
						break;
					}
				}
		        for (; veces < numeroRegistros; veces++) {
		            PagoPrestamoDAOVO registroIndividual = new PagoPrestamoDAOVO();
		            registroIndividual.setQuincenaIndividual(quincenaEscribe);
		            registroIndividual.setAnioIndividual(anioEscribe);
		            registroIndividual.setPrestamo(registroExtraido);
		            pagosIndividualizados.add(registroIndividual);
				    // When the next period would pass 12 (pensioner) or 24 (other), the counter
				    // restarts at 1 in the next year. For example, an active entry at 24 of 2023
				    // is followed by 1 of 2024.
				    if((quincenaEscribe+1)>12 && esPensionado){
				    	quincenaEscribe=1;
				        anioEscribe++;
		            }else if((quincenaEscribe+1)>24 && !esPensionado){
				    	quincenaEscribe=1;
				        anioEscribe++;
		            }else{
		            	quincenaEscribe++;
		            }
		        }
		    }
		    return pagosIndividualizados;
    }
    
    public List<PagoPrestamoDAOVO> consultaPagosIndividualizadosPorFecha(List<CatRPensionado> ramosPensionado, 
      		 List<Double> numPrestamo, int anioInicio, int quincenaInicio, int anioFin, int quincenaFin){
    		int size=numPrestamo.size();
	    	StringBuilder sql = new StringBuilder("SELECT p FROM PagoPrestamo p WHERE p.creditoOtorgado.numeroPrestamo IN (");
	    	for(int i=0;i<size;i++){
	    		sql.append(numPrestamo.get(i));
	    		if(i!=size-1){
	    			sql.append(",");	
	    		}
	    	}
	    	sql.append(")");
	    	sql.append(" AND p.cancelado = 0");
			// The pensioner query is copied before the period filter is added, so each query gets
			// its own conversion.
			StringBuilder sqlPensionado= new StringBuilder(sql.toString());
			// Se toman los pagos cuyo periodo contiene la quincena inicial o la final (anio*100+quincena)
			sql.append(" AND ( (" );
			// Periods are encoded as anio * 100 + quincena, so quincena 5 of 2023 is 202305. A row
			// matches when its range contains the start period or contains the end period; a row
			// 202303..202308 contains 202305.
			sql.append(" (p.anioInicio*100+p.quincenaInicio) <= ");
			sql.append((anioInicio*100+quincenaInicio));
			sql.append(" AND ( (p.anioFin*100+p.quincenaFin) >= ");
			sql.append((anioInicio*100+quincenaInicio));
			sql.append(")" );
			sql.append(") OR " );

			sql.append(" (" );
			sql.append(" (p.anioFin*100+p.quincenaFin) >= ");
			sql.append((anioFin*100+quincenaFin));
			sql.append(" AND (p.anioInicio*100+p.quincenaInicio) <= ");
			sql.append((anioFin*100+quincenaFin));
			sql.append(" )");
			sql.append(")");
			
			sqlPensionado.append(" AND ( (" );
			sqlPensionado.append(" (p.anioInicio*100+p.quincenaInicio) <= ");
			// For pensioner ramos the quincena is first halved, rounding up, so quincena 5 of 2023
			// becomes 2023 * 100 + 3 = 202303.
			sqlPensionado.append((anioInicio*100+(int)Math.ceil(quincenaInicio/2.0)));
			sqlPensionado.append(" AND ( (p.anioFin*100+p.quincenaFin) >= ");
			sqlPensionado.append((anioInicio*100+(int)Math.ceil(quincenaInicio/2.0)));
			sqlPensionado.append(")" );
			sqlPensionado.append(") OR " );

			sqlPensionado.append(" (" );
			sqlPensionado.append(" (p.anioFin*100+p.quincenaFin) >= ");
			sqlPensionado.append((anioFin*100+(int)Math.ceil(quincenaFin/2.0)));
			sqlPensionado.append(" AND (p.anioInicio*100+p.quincenaInicio) <= ");
			sqlPensionado.append((anioFin*100+(int)Math.ceil(quincenaFin/2.0)));
			sqlPensionado.append(" )");
			sqlPensionado.append(")");
				    	
	    	sql.append(" AND p.catPagaduria.catRamo NOT IN(");
	    	sqlPensionado.append(" AND p.catPagaduria.catRamo IN(");
	    	int sizeR=ramosPensionado.size();
	    	for(int i=0;i<sizeR;i++){
	    		sql.append(ramosPensionado.get(i).getCatRamo().getIdCatRamo());
	    		sqlPensionado.append(ramosPensionado.get(i).getCatRamo().getIdCatRamo());
	    		if(i!=sizeR-1){
	    			sql.append(",");
	    			sqlPensionado.append(",");
	    		}
	    	}
	    			    	
	    	// Both result lists are concatenated with the non-pensioner rows first, and each list
	    	// is ordered by credit, start year and start quincena.
	    	sql.append(") ORDER BY p.creditoOtorgado, p.anioInicio, p.quincenaInicio");
	    	sqlPensionado.append(") ORDER BY p.creditoOtorgado, p.anioInicio, p.quincenaInicio");
	    	List<PagoPrestamo> pagos = super.executeFindQuery(sql.toString());
	    	pagos.addAll(super.executeFindQuery(sqlPensionado.toString()));
	    	System.out.println("******************************************************");
	    	System.out.println(pagos);
		    
		    List<PagoPrestamoDAOVO> pagosIndividualizados = new ArrayList<PagoPrestamoDAOVO>();
		    int numElementos = pagos.size();
		    int registrosExtraidos = 0;
		    for (; registrosExtraidos < numElementos; registrosExtraidos++) {
		        int veces = 0;
		        int numeroRegistros = 0;
		        int quincenaEscribe = 0;
		        int anioEscribe = 0;
		        PagoPrestamo registroExtraido = pagos.get(registrosExtraidos);
		        
		        Quincena qnaInicio = new Quincena();
		        qnaInicio.numQuincena = registroExtraido.getQuincenaInicio();
		        qnaInicio.anio = registroExtraido.getAnioInicio();
		        Quincena qnaFin = new Quincena();
		        qnaFin.numQuincena = registroExtraido.getQuincenaFin();
		        qnaFin.anio = registroExtraido.getAnioFin();
		        
		        boolean registroExtraidoIsPensionado = false;
		        
		        if ((registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 26)
		                || (registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
		            registroExtraidoIsPensionado = true;
		        } else {
		            registroExtraidoIsPensionado = false;
		        }
		        numeroRegistros = Quincena.quincenasEntre(qnaInicio, qnaFin, registroExtraidoIsPensionado) + 1;
		        quincenaEscribe = registroExtraido.getQuincenaInicio();
		        anioEscribe = registroExtraido.getAnioInicio();
		        
		        // Membership in the caller's ramo list decides whether the counter wraps at 12 or
		        // 24, as in the other overload.
		        boolean esPensionado = false;
		        for (int i = 0; i < ramosPensionado.size(); i++) {
					if (ramosPensionado.get(i).getCatRamo().getIdCatRamo().intValue() == registroExtraido
							.getCatPagaduria().getCatRamo().getIdCatRamo().intValue()) {
						esPensionado = true;
						break;
					}
				}
		        for (; veces < numeroRegistros; veces++) {
		            PagoPrestamoDAOVO registroIndividual = new PagoPrestamoDAOVO();
		            registroIndividual.setQuincenaIndividual(quincenaEscribe);
		            registroIndividual.setAnioIndividual(anioEscribe);
		            registroIndividual.setPrestamo(registroExtraido);
		            pagosIndividualizados.add(registroIndividual);
				    if((quincenaEscribe+1)>12 && esPensionado){
				    	quincenaEscribe=1;
				        anioEscribe++;
		            }else if((quincenaEscribe+1)>24 && !esPensionado){
				    	quincenaEscribe=1;
				        anioEscribe++;
		            }else{
		            	quincenaEscribe++;
		            }
		        }
		    }
		    return pagosIndividualizados;
    }

    public List<PagoPrestamoDAOVO> consultaPagosIndividualizados(List<CatRPensionado> ramosPensionado, double numPrestamo) {
        System.out.println("ANTES DE EJECUTAR LA CONSULTA");
        // Loads all active rows of the loan in any form, ordered by end year and then start
        // quincena.
        List<PagoPrestamo> pagos = super.executeFindQuery("SELECT entidad FROM PagoPrestamo entidad WHERE entidad.creditoOtorgado.numeroPrestamo = "
                + numPrestamo + " AND entidad.cancelado=0  ORDER BY entidad.anioFin, quincenaInicio");
        System.out.println("DESPUES DE EJECUTAR LA CONSULTA");
        List<PagoPrestamoDAOVO> pagosIndividualizados = new ArrayList<PagoPrestamoDAOVO>();
        int numElementos = pagos.size();
        System.out.println("Numero de elementos: " + numElementos);
        int registrosExtraidos = 0;
        for (; registrosExtraidos < numElementos; registrosExtraidos++) {
            System.out.println("#############Estoy dentro del while");
            int veces = 0;
            int numeroRegistros = 0;
            int quincenaEscribe = 0;
            int anioEscribe = 0;
            PagoPrestamo registroExtraido = pagos.get(registrosExtraidos);

            // esPensionado comes from the caller's list and drives the wrap at 12 or 24 below.
            boolean esPensionado = false;
            for (int i = 0; i < ramosPensionado.size(); i++) {
                if (ramosPensionado.get(i).getCatRamo().getIdCatRamo().intValue() == registroExtraido
                        .getCatPagaduria().getCatRamo().getIdCatRamo().intValue()) {
                    esPensionado = true;
                    break;
                }
            }
            numeroRegistros = Quincena.quincenasEntre(new Quincena(registroExtraido.getAnioInicio().intValue(), registroExtraido.getQuincenaInicio().intValue()),
                    new Quincena(registroExtraido.getAnioFin().intValue(), registroExtraido.getQuincenaFin().intValue()), esPensionado);
            numeroRegistros++;

            registroExtraido = pagos.get(registrosExtraidos);
            Quincena qnaInicio = new Quincena();
            qnaInicio.numQuincena = registroExtraido.getQuincenaInicio();
            qnaInicio.anio = registroExtraido.getAnioInicio();
            Quincena qnaFin = new Quincena();
            qnaFin.numQuincena = registroExtraido.getQuincenaFin();
            qnaFin.anio = registroExtraido.getAnioFin();

            boolean registroExtraidoIsPensionado = false;
            if ((registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 26)
                    || (registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
                registroExtraidoIsPensionado = true;
            } else {
                registroExtraidoIsPensionado = false;
            }
            // The count the loop uses is computed here, with pensioner status taken from the fixed
            // ramos 26 and 226.
            numeroRegistros = Quincena.quincenasEntre(qnaInicio, qnaFin, registroExtraidoIsPensionado) + 1;
            quincenaEscribe = registroExtraido.getQuincenaInicio();
            anioEscribe = registroExtraido.getAnioInicio();
            for (; veces < numeroRegistros; veces++) {
                PagoPrestamoDAOVO registroIndividual = new PagoPrestamoDAOVO();
                registroIndividual.setQuincenaIndividual(quincenaEscribe);
                registroIndividual.setAnioIndividual(anioEscribe);
                registroIndividual.setPrestamo(registroExtraido);
                pagosIndividualizados.add(registroIndividual);
                // An entry at 12 (pensioner) or 24 (other) is followed by quincena 1 of the next
                // year.
                if ((quincenaEscribe + 1) > 12 && esPensionado) {
                    quincenaEscribe = 1;
                    anioEscribe++;
                } else if ((quincenaEscribe + 1) > 24 && !esPensionado) {
                    quincenaEscribe = 1;
                    anioEscribe++;
                } else {
                    quincenaEscribe++;
                }
            }
        }
        return pagosIndividualizados;
    }

	public boolean validaEstadoAlternativo(double num_prestamo, double num_renrivan) {
		  // The loan number must match a credit, and that credit must have an EstatusAltCred row;
		  // otherwise get(0) throws IndexOutOfBoundsException. Only the first status row is read.
		  List<CreditoOtorgado> creditoActualList = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + num_prestamo);
	      CreditoOtorgado creditoActual = creditoActualList.get(0);
	      List<EstatusAltCred> estatusActualList = super.executeFindQuery("SELECT entidad FROM EstatusAltCred entidad WHERE entidad.creditoOtorgado = " + creditoActual.getIdCreditoOtorgado());
	      EstatusAltCred estatusActual = estatusActualList.get(0);
	      int estatusActualInt = (int)(estatusActual.getCatEstatusPres().getIdEstatusPres());
	      
	      // Se obtiene el estatus final que corresponde al estatus actual
	      int estatusFinal = 0;
	      // Each current status maps to one final status, for example 350 to 390 and 520 to 521.
	      // Any other status leaves 0, and the catalog lookup for 0 then throws on get(0) unless a
	      // status with id 0 exists.
	      switch (estatusActualInt) {
		case 310:
			 estatusFinal = 312;
			break;
		case 320:
			estatusFinal = 321;
			break;
		case 350:
			estatusFinal = 390;
			break;
		case 351:
			estatusFinal = 391;
			break;
		case 510:
			estatusFinal = 512;
			break;
		case 520:
			estatusFinal = 521;
			break;
		case 550:
			estatusFinal = 590;
			break;
		case 551:
			estatusFinal = 591;
			break;
		case 810:
			estatusFinal = 812;
			break;
		case 820:
			estatusFinal = 821;
			break;
		case 850:
			estatusFinal = 890;
			break;
		case 851:
			estatusFinal = 891;
			break;
		default:
			break;
		}
	      
	      List<CatEstatusPres> catEstatusPresFinalList = super.executeFindQuery("SELECT entidad FROM CatEstatusPres entidad WHERE entidad.idEstatusPres = " + estatusFinal);
	      CatEstatusPres catEstatusPresFinal = catEstatusPresFinalList.get(0);
	      
	      String sql="UPDATE EstatusAltCred entidad SET entidad.catEstatusPres = " + catEstatusPresFinal.getIdCatEstatusPres() + " WHERE entidad.creditoOtorgado = " + creditoActual.getIdCreditoOtorgado();
	      // Returns true only when the UPDATE changes exactly one row. A credit with several
	      // status rows has all of them updated, and the method returns false.
	      int res1 = super.executeUpdateQuery(sql);
	      if (res1 == 1) {
	    	  return true;
	      }
		return false;
	}

	@SuppressWarnings("unchecked")
	public List<PagoPrestamo> prestamosParaCCRGTipo44(int quincenaVencida, int anioQuincenaVencida, int quincena, int anioQuincena, double salarioMinimo) {
		// diferencia is the gap in years between the overdue period and the reference period. A
		// gap of more than one year adds the extra exclusion below.
		int diferencia = anioQuincenaVencida - anioQuincena;
		
		// Rows come from credits whose remaining capital, interest and IVA add up to more than
		// zero and at most ten times salarioMinimo. Rows ending in the overdue year are always
		// left out.
		String query = " SELECT  pp\n"+
		 " FROM PagoPrestamo pp LEFT JOIN FETCH pp.creditoOtorgado co  LEFT JOIN FETCH co.saldo s\n" + 
		 " WHERE s.idSaldo = co.saldo.idSaldo " + 
		 	"AND co.idCreditoOtorgado = pp.creditoOtorgado.idCreditoOtorgado \n" +
		 	" AND (s.capitalReal + s.interesReal + s.ivaReal) > 0\n" +
		 	" AND (s.capitalReal + s.interesReal + s.ivaReal) <= ( "+salarioMinimo+" * 10)\n";
		
		query = query +	" AND pp.anioFin <> "+anioQuincenaVencida+"\n";
		
		System.out.println("Quincena Vencida     --> "+quincenaVencida+"\n"+
       "Anio Quincena Vencida --> "+anioQuincenaVencida+"\n"+
       "Quincena             --> "+quincena+"\n"+
       "Anio Quincena        --> "+anioQuincena+"\n"+
       "Diferencia           --> "+diferencia
		);
		
		// With a gap above one year, rows ending in the year after anioQuincena are also left out.
		// The remaining rows are kept when they end in an earlier year, or end by anioQuincena
		// with a quincenaFin not above quincena; when quincena is 24, any quincenaFin is accepted.
		if( diferencia > 1){
			query = query + " AND pp.anioFin <> "+(anioQuincena+1)+"\n";
			query = query + " AND ((pp.anioFin <= "+anioQuincena;
			
				if(quincena!=24){
					query = query + " AND pp.quincenaFin NOT IN (";
				// Se excluyen las quincenas posteriores a la indicada; la ultima va sin coma
				for(int i=24;i>quincena;i--){	
							// For quincena 20 the loop writes 24,23,22,21, with no comma after the
							// last value.
							if(i!=quincena+1)
								query = query + i+",";
							else
								query = query + ""+i;
						}
					query = query + ")";
				}
				
			query = query + ")\n";
			query = query + "OR pp.anioFin < "+anioQuincena+")";
		}else{
			// Otherwise, rows are kept when they end in anioQuincena with a quincenaFin not above
			// quincena, or when they end in an earlier year.
			query = query + " AND ((pp.anioFin = "+anioQuincena;
			
			query = query + " AND pp.quincenaFin NOT IN (";
			for(int i=24;i>quincena;i--){
				if(i!=quincena+1)
					query = query + i+",";
				else
					query = query + ""+i;
			}
			query = query + "))\n";
			query = query + "OR pp.anioFin < "+anioQuincena+")";
		}
		
		System.out.println(query);
		
		
		List<PagoPrestamo> listPagoPrestamo = super.executeFindQuery(query);
		
		// An empty result comes back as null rather than as an empty list.
		if(listPagoPrestamo != null && !listPagoPrestamo.isEmpty() &&
				listPagoPrestamo.size() >= 1){
			return listPagoPrestamo;
		}
		
		return null;
		
	}

	public List<CreditoOtorgado> creditosSinOrdenDescuento() {
		// Collects renrivan values of payroll detail rows with a zero personal or additional
		// discount. Each value triggers its own credit query, so a value listed twice adds its
		// credits twice.
		List numerosRenrivan = super.executeFindQuery("SELECT entidad.renrivan FROM NominaDetalle entidad WHERE entidad.descPersonal = 0.0 OR entidad.descAdicional = 0.0");
		int numElementos = numerosRenrivan.size();
		List<CreditoOtorgado> creditosSinOrdenDescuentoFinal = new ArrayList();
		List<CreditoOtorgado> temp = new ArrayList();
		for(int registrosExtraidos = 0; registrosExtraidos < numElementos; registrosExtraidos++) {
			temp = super.executeFindQuery("SELECT entidad FROM CreditoOtorgado entidad WHERE entidad.derechohabiente = " + numerosRenrivan.get(registrosExtraidos));
			for(int i = 0; i < temp.size(); i++) {
				creditosSinOrdenDescuentoFinal.add(temp.get(i));
			}
			}
		return creditosSinOrdenDescuentoFinal;
	}

	public boolean aplicaPagoCero(CreditoOtorgado prestamo, int quincena, int anio) {
		PagoPrestamo pagoPrestamo = new PagoPrestamo();
		Date fechaActual = new Date(anio, 1, 1);
		double numPres = prestamo.getNumeroPrestamo();
		int numRecibo = 0;
		double pago = 0.00;
		int formaPago = 2;
		int tipoPagoCaja = 0;
		// Records a zero payment for one quincena through the Date overload of incorporarPago. It
		// uses form 2, no cash-payment type, receipt "0" and ramo 25, which falls under the
		// 24-quincena range, with the pagaduria taken from the credit.
		int resultado = incorporarPago(numPres, ""+numRecibo, pago, 9/*entidad*/, 
		(prestamo.getCatDelegacion().getId().getIdCatDelegacion()),
		(int)prestamo.getCatUnidadAdmin().getIdCatUnidadAdmin(), formaPago, tipoPagoCaja, fechaActual, 
		quincena, quincena, 25, prestamo.getCatPagaduria().getId().getIdCatPagaduria(), pagoPrestamo);
		boolean PagoCeroAplicado = false;
		// Result code 0 gives true; any other code from incorporarPago gives false.
		if (resultado == 0) {
			PagoCeroAplicado = true;
		}
		return PagoCeroAplicado;
	}
	
	
	public List<CreditoOtorgado> obtenerODQuincenal(int quincena, List<CreditoOtorgado> creditosOtorgados){
		// Returns null whatever the arguments are.
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public List obtenResarcimientoReserva(int mes, int anio){
		
				
		// Each result is one string: the loan type id, the fixed value 8, the amount and a term
		// letter, joined by '|'. The term counts the months left on the discount order with the
		// highest start year and quincena, halving quincenaFin as (quincenaFin + 1) / 2 when the
		// credit has no order in a pensioner ramo. Only payments of the month with cash types
		// 41–44, 46 or 47 are included.
		return super.executeFindQuery		("	SELECT " +
			" cs.catTipoPrestamo.idCatTipoPrestamo  ||'|'|| " +
			" 8||'|'|| " +
			" pp.monto  ||'|'|| " +
			" CASE WHEN " +
			" (SELECT COUNT(od0.catPagaduria.catRamo.idCatRamo) FROM OrdenDescuento od0, CatRPensionado P " +
			" WHERE od0.creditoOtorgado.idCreditoOtorgado =od.creditoOtorgado.idCreditoOtorgado  AND P.catRamo.idCatRamo = od0.catPagaduria.catRamo.idCatRamo)=0 " +
			" THEN CASE WHEN " +
			" (((od.quincenaFin+1)/2) - "+mes+" + ((od.anioFin-"+anio+")*12))>12 " +
			" THEN " +
			" 'L' " +
			" ELSE " +
			" 'C' " +
			" END " +
			" ELSE CASE WHEN " +
			" ((od.quincenaFin) - "+mes+" + ((od.anioFin-"+anio+")*12))>12 " +
			" THEN " +
			" 'L' " +
			" ELSE " +
			" 'C' " +
			" END " +
			" END as plazo" +
			" FROM PagoPrestamo pp, CreditoOtorgado co, CreditoSol cs, OrdenDescuento od " +
			" WHERE TO_CHAR(pp.fecha,'%m/%Y')='"+String.format("%02d", mes)+"/"+anio+"' " +
			" AND pp.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado " +
			" AND pp.catTipoPagCaja in (41 , 42 , 43 , 44 , 46 , 47) " +
			" AND cs.idCreditoSol = co.creditoSol.idCreditoSol " +
			" AND  od.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado " +
			" AND od.anioInicio = ( " +
			" SELECT max(od2.anioInicio) from PagoPrestamo pp2, OrdenDescuento od2 " +
			" WHERE pp.creditoOtorgado.idCreditoOtorgado =  od2.creditoOtorgado.idCreditoOtorgado  " +
			" AND od2.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado " +
			" ) " +
			" AND od.quincenaIni = ( " +
			" SELECT max(od3.quincenaIni) from PagoPrestamo pp3, OrdenDescuento od3 " +
			" WHERE pp3.creditoOtorgado.idCreditoOtorgado =  od3.creditoOtorgado.idCreditoOtorgado  " +
			" AND pp3.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado " +
			" AND pp3.anioInicio = od.anioInicio " +
			" ) " +
			" ORDER BY cs.catTipoPrestamo.idCatTipoPrestamo  "
			);
	}
	@SuppressWarnings("unchecked")
	public List buscaInformacionAdeudo(int mes, int anio){
		
			
		// Uses the same layout and term rule as obtenResarcimientoReserva, but the fixed second
		// value is 5, and the rows are the month's cancelled payments (cancelado '1') with no
		// cash-type filter.
		return super.executeFindQuery		("	SELECT " +
			" cs.catTipoPrestamo.idCatTipoPrestamo  ||'|'|| " +
			" 5||'|'|| " +
			" pp.monto  ||'|'|| " +
			" CASE WHEN " +
			" (SELECT COUNT(od0.catPagaduria.catRamo.idCatRamo) FROM OrdenDescuento od0, CatRPensionado P " +
			" WHERE od0.creditoOtorgado.idCreditoOtorgado =od.creditoOtorgado.idCreditoOtorgado  AND P.catRamo.idCatRamo = od0.catPagaduria.catRamo.idCatRamo)=0 " +
			" THEN CASE WHEN " +
			" (((od.quincenaFin+1)/2) - "+mes+" + ((od.anioFin-"+anio+")*12))>12 " +
			" THEN " +
			" 'L' " +
			" ELSE " +
			" 'C' " +
			" END " +
			" ELSE CASE WHEN " +
			" ((od.quincenaFin) - "+mes+" + ((od.anioFin-"+anio+")*12))>12 " +
			" THEN " +
			" 'L' " +
			" ELSE " +
			" 'C' " +
			" END " +
			" END as plazo" +
			" FROM PagoPrestamo pp, CreditoOtorgado co, CreditoSol cs, OrdenDescuento od " +
			" WHERE TO_CHAR(pp.fecha,'%m/%Y')='"+String.format("%02d", mes)+"/"+anio+"' " +
			" AND pp.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado " +
			" AND pp.cancelado = '1' " +
			" AND cs.idCreditoSol = co.creditoSol.idCreditoSol " +
			" AND  od.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado " +
			" AND od.anioInicio = ( " +
			" SELECT max(od2.anioInicio) from PagoPrestamo pp2, OrdenDescuento od2 " +
			" WHERE pp.creditoOtorgado.idCreditoOtorgado =  od2.creditoOtorgado.idCreditoOtorgado  " +
			" AND od2.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado " +
			" ) " +
			" AND od.quincenaIni = ( " +
			" SELECT max(od3.quincenaIni) from PagoPrestamo pp3, OrdenDescuento od3 " +
			" WHERE pp3.creditoOtorgado.idCreditoOtorgado =  od3.creditoOtorgado.idCreditoOtorgado  " +
			" AND pp3.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado " +
			" AND pp3.anioInicio = od.anioInicio " +
			" ) " +
			" ORDER BY cs.catTipoPrestamo.idCatTipoPrestamo  "
			);
	}
    
    /**
     * Delegates to consultaPagosAnteriores with the same arguments.
     */
    public List<PagoPrestamo> consultaEstadoPeriodoAnterior(double numeroPrestamo, Integer anio, Integer quincena) {
		System.out.println("anio "+anio+" quincena "+quincena);
		return consultaPagosAnteriores(numeroPrestamo, anio, quincena);
	}
	
    public List<PagoPrestamo> consultaPagosAnteriores(double numPrestamo, Integer anio, Integer quincena) {
        new PagoPrestamoDAO("net.evdator.application.integration.entity.PagoPrestamo");
        String jpql = "SELECT entidad FROM PagoPrestamo entidad , CreditoOtorgado entidadCred  WHERE entidadCred.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado AND entidad.cancelado = 0";
        System.out.println("sql" +jpql);
        if (numPrestamo > 0.0D) {
            jpql = jpql + " AND entidad.creditoOtorgado.numeroPrestamo = " + numPrestamo;
        }
        
        // anio and quincena are Integers, so a null value makes this comparison throw. When both
        // are above zero, rows are kept if they end before that year, or end by it with a
        // quincenaFin not above quincena: anio 2024 and quincena 10 keep rows ending at 24/2023 or
        // 8/2024, but not 12/2024.
        if(anio>0 && quincena>0){
        	jpql = jpql + " AND (entidad.anioFin < "+anio+ "or (entidad.anioFin <= "+anio+"AND entidad.quincenaFin <= "+quincena+"))";
        }

        System.out.println("sql2" +jpql);

        List<PagoPrestamo> valores = super.executeFindQuery(jpql);
        return valores;
    }

	public List<PagoVO> consultaPagosIndividualizadosCajaConPagoVO(double numPrestamo) {
		// Only form-2 rows of the loan are read.
		int forma_pago = 2;
		List<PagoPrestamo> pagos = new ArrayList<PagoPrestamo>();
        if (forma_pago == -1) {
        	StringBuilder sql = new StringBuilder();
        	sql.append("SELECT entidad FROM PagoPrestamo entidad ");
	        sql.append(" left join fetch");
	        sql.append(" entidad.formaPago enFormaPago ");
	        sql.append(" WHERE entidad.creditoOtorgado.numeroPrestamo = ");
	        sql.append(numPrestamo);
	        sql.append(" AND entidad.formaPago.idFormaPag = ");
	        sql.append( forma_pago );
	        sql.append(" AND entidad.cancelado = ");
	        sql.append(0);
	        sql.append(" AND entidad.formaPago.idFormaPag = entFormaPago.idFormaPag");
	        sql.append(" ORDER BY entidad.anioFin, entidad.quincenaInicio");
	        System.out.println("QUERY: " +sql.toString());
            pagos = super.executeFindQuery(sql.toString());
        } else {
        	StringBuilder sql = new StringBuilder();
        	sql.append("SELECT entidad FROM PagoPrestamo entidad ");
	        sql.append(" left join fetch");
	        sql.append(" entidad.formaPago entFormaPago ");
	        sql.append(" WHERE entidad.creditoOtorgado.numeroPrestamo = ");
	        sql.append( numPrestamo );
	        sql.append(" AND entidad.formaPago.idFormaPag = ");
	        sql.append( forma_pago );
	        sql.append(" AND entidad.cancelado = ");
	        sql.append(0);
            sql.append(" AND entidad.formaPago.idFormaPag = entFormaPago.idFormaPag");
            sql.append(" ORDER BY entidad.anioFin, entidad.quincenaInicio");
            System.out.println("SQL: " +sql.toString());
            pagos = super.executeFindQuery(sql.toString());
        }
        
        new ArrayList<PagoPrestamoDAOVO>();
        List<PagoVO> pagosVOIndividualizados = new ArrayList<PagoVO>();
        int numElementos=0;
        if(pagos!=null){
        	numElementos = pagos.size();	
        }
        int registrosExtraidos = 0;
        for (; registrosExtraidos < numElementos; registrosExtraidos++) {
            PagoPrestamo registroExtraido = new PagoPrestamo();
            int veces = 0;
            int numeroRegistros = 0;
            int quincenaEscribe = 0;
            int anioEscribe = 0;
            registroExtraido = pagos.get(registrosExtraidos);
            
            Quincena qnaInicio = new Quincena();
            qnaInicio.numQuincena = registroExtraido.getQuincenaInicio();
            qnaInicio.anio = registroExtraido.getAnioInicio();
            Quincena qnaFin = new Quincena();
            qnaFin.numQuincena = registroExtraido.getQuincenaFin();
            qnaFin.anio = registroExtraido.getAnioFin();
            
            boolean registroExtraidoIsPensionado = false;
            
            if ((registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 26)
                    || (registroExtraido.getCatPagaduria().getCatRamo().getIdCatRamo() == 226)){
            	registroExtraidoIsPensionado = true;
            }else{
            	registroExtraidoIsPensionado = false;
            }
            // Each row yields one PagoVO per quincena it covers, but every VO carries the row's
            // own start quincena, end quincena and id, so a four-quincena row gives four VOs with
            // the same values.
            numeroRegistros = Quincena.quincenasEntre(qnaInicio, qnaFin, registroExtraidoIsPensionado) + 1;
            quincenaEscribe = registroExtraido.getQuincenaInicio();
            anioEscribe = registroExtraido.getAnioInicio();
            for (; veces < numeroRegistros; veces++) {
                
            	int tipoPagoCaja = 0;

				// A row without a cash-payment type reports type 0.
				if(registroExtraido.getCatTipoPagCaja()!=null){
					tipoPagoCaja = registroExtraido.getCatTipoPagCaja().getIdTipoPagCaja();
				}
            	// The entity number is parsed from the delegation key after trimming, so a
            	// non-numeric key throws NumberFormatException.
            	PagoVO prestamoVista = 
            			new PagoVO(	registroExtraido.getCreditoOtorgado().getNumeroPrestamo(), 
									registroExtraido.getNumeroFopi(), 
									registroExtraido.getMonto(), 
									Integer.parseInt(registroExtraido.
											 getCreditoOtorgado().getCatDelegacion().getId().
											 getIdCatEntidadFed().trim()), 
									registroExtraido.getCreditoOtorgado().getCatDelegacion().
											 getId().getIdCatDelegacion(), 
									registroExtraido.getCreditoOtorgado().getCatUnidadAdmin().getIdCatUnidadAdmin(), 
									registroExtraido.getFormaPago().getIdFormaPago(), 
									(tipoPagoCaja), 
									registroExtraido.getFecha(), 
									registroExtraido.getQuincenaInicio(), 
									registroExtraido.getQuincenaFin(), 
									registroExtraido.getCatPagaduria().getId().getIdCatRamo(), 
									registroExtraido.getCatPagaduria().getId().getIdCatPagaduria(),
									registroExtraido.getIdPagoPrestamo()
									);
                pagosVOIndividualizados.add(prestamoVista);
            }
        }
        return pagosVOIndividualizados;
	}

	@Override
	public List<PagoPrestamoDAOVO> consultaPagosParaEliminarNomina(CatPagaduriaId pagaduria, int anio, int quincena) {
		List<PagoPrestamo> pagos = new ArrayList<PagoPrestamo>();
		// Selects only active form-1 rows of the given pagaduria and ramo; the key string is
		// quoted through literalCadena.
		String sql = "SELECT entidad FROM PagoPrestamo entidad WHERE entidad.catPagaduria.id.idCatPagaduria ="+ literalCadena(pagaduria.getIdCatPagaduria()) +
                " AND entidad.catPagaduria.id.idCatRamo = " + pagaduria.getIdCatRamo() +
                " AND entidad.cancelado = " + 0 + " AND entidad.formaPago.idFormaPag ="+1  +" ORDER BY entidad.anioFin, quincenaInicio";
		System.out.println("QUERY --- " + sql);
		pagos = super.executeFindQuery(sql);

        List<PagoPrestamoDAOVO> pagosIndividualizados = new ArrayList<PagoPrestamoDAOVO>();
        int numElementos = pagos.size();
        int registrosExtraidos = 0;
        System.out.println(" NUM PAGOS "+pagos.size());
        for (; registrosExtraidos < numElementos; registrosExtraidos++) {
            PagoPrestamo registroExtraido = new PagoPrestamo();
            int numeroRegistros = 0;
            int quincenaEscribe = 0;
            int anioEscribe = 0;
            registroExtraido = pagos.get(registrosExtraidos);
            // Uses the same expansion and filter as consultaPagos(CatPagaduriaId, int, int): the
            // length is end minus start plus one, and entries are kept when they are in anio at or
            // after quincena. Here the entries themselves are returned instead of summed.
            numeroRegistros = (registroExtraido.getQuincenaFin() - registroExtraido.getQuincenaInicio()) + 1;
            quincenaEscribe = registroExtraido.getQuincenaInicio();
            anioEscribe = registroExtraido.getAnioInicio();
            for (int veces = 0; veces < numeroRegistros; veces++) {
                PagoPrestamoDAOVO registroIndividual = new PagoPrestamoDAOVO();
                registroIndividual.setQuincenaIndividual(quincenaEscribe);
                registroIndividual.setAnioIndividual(anioEscribe);
                registroIndividual.setPrestamo(registroExtraido);
                if ((anio == registroIndividual.getAnioIndividual()) && (registroIndividual.getQuincenaIndividual() >= quincena)) {
                    pagosIndividualizados.add(registroIndividual);
                }
                quincenaEscribe++;
                // Este 'if' es considerado: este asume que todos los datos existentes están bien registrados y no son nulos
                if ((registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 26) || (registroIndividual.getPrestamo().getCatPagaduria().getCatRamo().getIdCatRamo() == 226)) {
                    if (quincenaEscribe == 13) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                } else {
                    if (quincenaEscribe == 25) {
                        quincenaEscribe = 1;
                        anioEscribe++;
                    }
                }
            }
        }
        return pagosIndividualizados;
	}

	private static String literalCadena(String valor) {
		// Wraps the value in single quotes and doubles any quote inside it, so ab'c becomes
		// 'ab''c'. A null value becomes 'null' through String.valueOf.
		return "'" + String.valueOf(valor).replace("'", "''") + "'";
	}

	@Override
	public List<PagoPrestamo> findByIdCreditoOtorgado(CreditoOtorgado id) {
		// Returns the active payments of the credit, with form, credit, saldo and derechohabiente
		// fetched in the same query. The id is written as a quoted literal.
		return super.executeFindQuery("SELECT pago FROM PagoPrestamo pago "
				+ "LEFT JOIN FETCH pago.formaPago forma "
				+ "LEFT JOIN FETCH pago.creditoOtorgado credito "
				+ "LEFT JOIN FETCH credito.saldo saldo "
				+ "LEFT JOIN FETCH credito.derechohabiente derechohabiente "
				+ "WHERE pago.cancelado=0 AND pago.creditoOtorgado.idCreditoOtorgado='"+id.getIdCreditoOtorgado()+"'");
	}

	
}
