package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Date;
import java.util.List;
import java.util.Map;
import net.evdator.application.integration.dao.ICatalogoCetesDAO;
import net.evdator.application.integration.dao.IInteresMoratorioDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatCete;
import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.InteresMoratorio;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.vo.DesglosePagosVO;
import net.evdator.application.vo.QuincenaPrestamo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService {

  /**
   * This is cached across calls by the first "D" charge and never refreshed.
   */
  private CatCete cete;

  @Autowired
  @Qualifier("InteresMoratorioDAO")
  private IInteresMoratorioDAO interesMoratorioDAO;

  @Autowired
  @Qualifier("CetesDAO")
  private ICatalogoCetesDAO cetesDAO;




  /**
   * Works out the payment breakdown of a loan, quincena by quincena, including interest,
   * VAT, overdue amounts and moratorium charges.
   */
  public DesglosePagosVO desglosePagos(CreditoOtorgado ot, BigDecimal tasaInteres, double tasaIVA,
          boolean generarMoratorios, boolean simulado, int quincenasDiferimiento, Map<Integer, QuincenaPrestamo> quincenasPrestamo,
          boolean isCancelado, int tipoPrestamo, boolean banderaCancelado, CancelaPrestamo cancelacion, Date fechaQuincenFinal,
          Date fechaInicioVigenciaBloquesInteres, final int numQuincenas, final int dias, final int periodoDiario, boolean pensionado,
          final MathContext presicion, boolean reduccionInteres, List<ConvRedIntMor> reducciones) {




    // Values ending in "Ideal" follow the scheduled deduction. The next group follows the amounts
    // actually paid, and the last group follows overdue and moratorium amounts.
    BigDecimal ivaPagadoIdealPeriodo = new BigDecimal(0);
    BigDecimal ivaIdealPeriodo = new BigDecimal(0);
    BigDecimal ivaGanadoAcumuladoIdeal = new BigDecimal(0);
    BigDecimal ivaPagadoAcumuladoIdeal = new BigDecimal(0);
    BigDecimal interesGanadoIdealPeriodo = new BigDecimal(0);
    BigDecimal interesPagadoIdealPeriodo = new BigDecimal(0);
    BigDecimal interesGanadoAcumuladoIdeal = new BigDecimal(0);
    BigDecimal interesPagadoAcumuladoIdeal = new BigDecimal(0);
    BigDecimal pagoAsignadoCapitalIdeal = new BigDecimal(0);
    BigDecimal pagoCapitalAcumuladoIdeal = new BigDecimal(0);
    BigDecimal PagoIdeal = new BigDecimal(0);
    BigDecimal capitalIdeal = new BigDecimal(ot.getCapitalOriginal().doubleValue());

    BigDecimal ivaPagadoPeriodo = new BigDecimal(0);
    BigDecimal ivaPeriodo = new BigDecimal(0);
    BigDecimal ivaGanadoAcumulado = new BigDecimal(0);
    BigDecimal ivaPagadoAcumulado = new BigDecimal(0);
    BigDecimal interesGanadoPeriodo = new BigDecimal(0);
    BigDecimal interesPagadoPeriodo = new BigDecimal(0);
    BigDecimal interesGanadoAcumulado = new BigDecimal(0);
    BigDecimal interesPagadoAcumulado = new BigDecimal(0);
    BigDecimal pagoAsignadoCapital = new BigDecimal(0);
    BigDecimal pagoCapitalAcumulado = new BigDecimal(0);
    BigDecimal pagoTotalAsignadoCapital = new BigDecimal(0);
    BigDecimal pagoReal = new BigDecimal(0);
    BigDecimal capital = new BigDecimal(ot.getCapitalOriginal().doubleValue());



    BigDecimal ivaVencidoPeriodo = new BigDecimal(0);
    BigDecimal ivaVencidoAcumulado = new BigDecimal(0);
    BigDecimal ivaVencidoPagadoAcumulado = new BigDecimal(0);
    BigDecimal interesVencidoPeriodo = new BigDecimal(0);
    BigDecimal interesVencidoAcumulado = new BigDecimal(0);
    BigDecimal interesVencidoPagadoAcumulado = new BigDecimal(0);
    BigDecimal pagoAsignadoCapitalVencido = new BigDecimal(0);
    BigDecimal pagoAsignadoIvaVencido = new BigDecimal(0);
    BigDecimal pagoAsignadoInteresVencido = new BigDecimal(0);
    BigDecimal capitalVencidoPagadoAcumulado = new BigDecimal(0);
    BigDecimal capitalVencidoAcumulado = new BigDecimal(0);
    BigDecimal capitalVencidoPeriodo = new BigDecimal(0);
    BigDecimal ivaVencido = new BigDecimal(0);
    BigDecimal interesVencido = new BigDecimal(0);
    BigDecimal capitalVencido = new BigDecimal(0);
    BigDecimal pagoAsignadoIvaMoratorio = new BigDecimal(0);
    BigDecimal pagoAsignadoInteresMoratorio = new BigDecimal(0);
    BigDecimal interesMoratorioAcumuladoSobreAbonoVencido = new BigDecimal(0);
    BigDecimal interesMoratorioPagadoAcumulado = new BigDecimal(0);
    BigDecimal ivaMoratorioAcumuladoSobreAbonoVencido = new BigDecimal(0);
    BigDecimal ivaMoratorioPagadoAcumulado = new BigDecimal(0);
    BigDecimal interesMoratorioSobreAbonoVencido = new BigDecimal(0);
    BigDecimal ivaMoratorioSobreAbonoVencido = new BigDecimal(0);
    BigDecimal interesMoratorio = new BigDecimal(0);
    BigDecimal ivaMoratorio = new BigDecimal(0);


    int cuentaMorosidad = 0;
    BigDecimal saldoTotalparaEdodeCuenta = new BigDecimal(0);
    BigDecimal pagoNoEsperadoACapital = new BigDecimal(0);

    // These are running totals of real and scheduled deductions, used only for the delinquency
    // check.
    BigDecimal montoPagado = new BigDecimal(0);
    BigDecimal montoAPagar = new BigDecimal(0);


    BigDecimal tasaInteresQuincenal = new BigDecimal(0);


    // This is the annual rate over a 360-day year. With tasaInteres 0.36 the daily rate is 0.001,
    // a 15-day quincena gives 0.015 and a 30-day period gives 0.03.
    BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(360), presicion);
    QuincenaPrestamo quincenaPres;
    // When res is true, interest is reduced for the current quincena. IVA and the ideal and real
    // amounts paid for it are forced to 0.
    boolean res = false;
    for (int i = 0; i < numQuincenas; i++) {

      quincenaPres = null;
      quincenaPres = quincenasPrestamo.get(i);
      res = false;
      if (quincenaPres != null) {
          // The pensionado argument is replaced on every quincena that has an entry. A missing
          // quincena keeps the value from the previous one.
          pensionado = isPensionado((quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo()));
      }
      if (quincenaPres != null) {

        if (reduccionInteres) {
          res = generaReduccionIntereses(quincenaPres.anio, quincenaPres.numQuincena, ot, reducciones, pensionado);
          // Once an interest reduction is requested, moratorium charges stop for every later
          // quincena in this call, whether or not this quincena was reduced.
          generarMoratorios = false;
        } else {
          res = false;
        }

      }

      // For a cancelled type-13 loan, no interest or allocation is computed. The quincena's
      // payment is added to the balance and nothing else changes. banderaCancelado makes capital
      // drop to 0 only on the first such pass.
      if (isCancelado == true && tipoPrestamo == 13) {
        if (isAseguradora(ot) == false) {
          saldoTotalparaEdodeCuenta = saldoTotalparaEdodeCuenta.add(new BigDecimal(quincenaPres.montoPago), presicion);
          if (banderaCancelado == true) {

            capital = new BigDecimal(0);
            System.out.println("Cancelado++++++++++++++++++++++++++++++++ ");
            banderaCancelado = false;
            generarMoratorios = false;


          }
        } else {
          // Loans for which isAseguradora is true take this path only when the cancellation date
          // is on or after fechaQuincenFinal. Otherwise the quincena is skipped entirely.
          if (isAseguradora(ot) == true && cancelacion.getFecha().compareTo(fechaQuincenFinal) >= 0) {
            saldoTotalparaEdodeCuenta = saldoTotalparaEdodeCuenta.add(new BigDecimal(quincenaPres.montoPago), presicion);
            if (banderaCancelado == true) {

              capital = new BigDecimal(0);
              System.out.println("Cancelado----------------------------------- ");
              banderaCancelado = false;
              generarMoratorios = false;

            }
          }

        }

      } else {


        // Pensionados accrue 30 days per period and everyone else 15. A missing quincena keeps the
        // previous rate.
        if (quincenaPres != null && pensionado) {
          tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30), presicion);

        } else if (quincenaPres != null) {

          tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(15), presicion);

        }


        // For loans granted on or after fechaInicioVigenciaBloquesInteres, the rate from
        // bloquesInteres replaces the day-count rate set just above.
        if (quincenaPres != null && ot.getFechaOtorgamiento().compareTo(fechaInicioVigenciaBloquesInteres) >= 0) {
          tasaInteresQuincenal = bloquesInteres(tasaInteres, pensionado, quincenaPres.anio, quincenaPres.numQuincena, presicion);
        }


        if (quincenaPres != null) {

          System.out.println("montoPago:" + quincenaPres.montoPago);
          double monto = quincenaPres.montoPago;
          double montoIdeal = quincenaPres.ordenDescuento.getImporte();
          montoPagado = montoPagado.add(new BigDecimal(monto), presicion);
          montoAPagar = montoAPagar.add(new BigDecimal(montoIdeal), presicion);
          // The ideal payment runs through index plazo + quincenasDiferimiento inclusive. With
          // plazo 24 and 2 deferred quincenas, indexes 0 to 26 have an ideal payment and later
          // ones have 0.
          if (i <= ot.getPlazo().intValue() + quincenasDiferimiento) {
            PagoIdeal = new BigDecimal(montoIdeal, presicion);
          } else {
            PagoIdeal = new BigDecimal(0);

          }
          // The overdue amounts compare the ideal and real amounts paid in the previous quincena,
          // since those are updated further down. Each amount is overdue only while the real
          // capital paid has not got ahead of the ideal schedule and a balance is still owed.
          if (i >= quincenasDiferimiento) {

            if (pagoCapitalAcumuladoIdeal.doubleValue() >= pagoCapitalAcumulado.doubleValue()
                    && ivaPagadoIdealPeriodo.doubleValue() > ivaPagadoPeriodo.doubleValue() && saldoTotalparaEdodeCuenta.doubleValue() > 0) {
              ivaVencidoPeriodo = ivaPagadoIdealPeriodo.subtract(ivaPagadoPeriodo, presicion);
            } else {
              ivaVencidoPeriodo = new BigDecimal(0);
            }
            if (pagoCapitalAcumuladoIdeal.doubleValue() >= pagoCapitalAcumulado.doubleValue()
                    && interesPagadoIdealPeriodo.doubleValue() > interesPagadoPeriodo.doubleValue()
                    && saldoTotalparaEdodeCuenta.doubleValue() > 0) {
              interesVencidoPeriodo = interesPagadoIdealPeriodo.subtract(interesPagadoPeriodo, presicion);
            } else {
              interesVencidoPeriodo = new BigDecimal(0);
            }
            if (pagoCapitalAcumuladoIdeal.doubleValue() >= pagoCapitalAcumulado.doubleValue()
                    && pagoAsignadoCapitalIdeal.doubleValue() > pagoTotalAsignadoCapital.doubleValue()
                    && saldoTotalparaEdodeCuenta.doubleValue() > 0) {
              capitalVencidoPeriodo = pagoAsignadoCapitalIdeal.subtract(pagoTotalAsignadoCapital, presicion);
            } else {
              capitalVencidoPeriodo = new BigDecimal(0);
            }


          }
          // After the ideal schedule ends, no new capital becomes overdue.
          if (PagoIdeal.doubleValue() <= 0) {
            capitalVencidoPeriodo = new BigDecimal(0);
          }
          ivaVencidoAcumulado = ivaVencidoAcumulado.add(ivaVencidoPeriodo, presicion);
          interesVencidoAcumulado = interesVencidoAcumulado.add(interesVencidoPeriodo, presicion);
          capitalVencidoAcumulado = capitalVencidoAcumulado.add(capitalVencidoPeriodo, presicion);

          // Capital is reduced here by the amount assigned to capital in the previous quincena,
          // because pagoTotalAsignadoCapital is only worked out near the end of the loop. Interest
          // for this quincena is therefore charged on the capital left after last quincena's
          // payment. Moving this line below the allocation would apply each payment twice.
          capital = capital.subtract(pagoTotalAsignadoCapital, presicion);

          // After the first quincena, interest is charged on capital plus accrued but unpaid
          // interest. For example, 10000 capital and 200 unpaid interest at 0.015 give 153.
          if (i > 0) {
            interesGanadoIdealPeriodo =
                    capitalIdeal.add(interesGanadoAcumuladoIdeal, presicion).subtract(interesPagadoAcumuladoIdeal, presicion)
                            .multiply(tasaInteresQuincenal, presicion);
            interesGanadoPeriodo =
                    capital.add(interesGanadoAcumulado, presicion).subtract(interesPagadoAcumulado, presicion)
                            .multiply(tasaInteresQuincenal, presicion);
            System.out.println("capital " + capital + " interesacumulado " + interesGanadoAcumulado + " interespagadoAcumulado "
                    + interesPagadoAcumulado + " tasainteresquincenal " + tasaInteresQuincenal);

          } else if (periodoDiario == 1) {
            interesGanadoPeriodo = capital.multiply(interesDiario, presicion).multiply(new BigDecimal(dias), presicion);
            interesGanadoIdealPeriodo = capitalIdeal.multiply(interesDiario, presicion).multiply(new BigDecimal(dias), presicion);
          } else {

            if (!res) {
              // This product uses no MathContext, so it keeps every digit of capital × rate.
              interesGanadoPeriodo = capital.multiply(tasaInteresQuincenal);
              interesGanadoIdealPeriodo = capitalIdeal.multiply(tasaInteresQuincenal);
            } else {
              interesGanadoPeriodo = new BigDecimal(0);
              interesGanadoIdealPeriodo = new BigDecimal(0);
            }

          }

          // Negative interest, which can arise once paid exceeds accrued, is floored at 0 before
          // it is accumulated.
          interesGanadoIdealPeriodo = interesGanadoIdealPeriodo.doubleValue() > 0 ? interesGanadoIdealPeriodo : new BigDecimal(0);
          interesGanadoPeriodo = interesGanadoPeriodo.doubleValue() > 0 ? interesGanadoPeriodo : new BigDecimal(0);
          interesGanadoAcumuladoIdeal = interesGanadoAcumuladoIdeal.add(interesGanadoIdealPeriodo, presicion);
          interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo, presicion);

          // IVA is interest × tasaIVA, and a reduced quincena earns no IVA. When interest is
          // negative the previous IVA values stay in place, although the clamp above keeps
          // interest at 0 or more.
          if (!res) {

            if (interesGanadoIdealPeriodo.doubleValue() >= 0) {

              ivaIdealPeriodo = interesGanadoIdealPeriodo.multiply(new BigDecimal(tasaIVA), presicion);
              ivaPeriodo = interesGanadoPeriodo.multiply(new BigDecimal(tasaIVA), presicion);
            }
          } else {
            ivaIdealPeriodo = new BigDecimal(0);
            ivaPeriodo = new BigDecimal(0);
          }
          ivaGanadoAcumuladoIdeal = ivaGanadoAcumuladoIdeal.add(ivaIdealPeriodo, presicion);
          ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaPeriodo, presicion);

          // These are zeroed only after lines 259-260 have added them to the accumulated totals.
          // For i > 0 a reduced quincena still accrues interest into interesGanadoAcumulado, while
          // its period values show 0.
          if (res) {
            interesGanadoPeriodo = new BigDecimal(0);
            interesGanadoIdealPeriodo = new BigDecimal(0);
          }

          // The ideal payment covers pending IVA first, then pending interest, and the rest goes
          // to capital. For example, 500 with 24 of IVA and 150 of interest leaves 326 for
          // capital.
          if (PagoIdeal.doubleValue() >= 0 && i >= quincenasDiferimiento) {
            if (PagoIdeal.doubleValue() >= (ivaGanadoAcumuladoIdeal.subtract(ivaPagadoAcumuladoIdeal, presicion)).doubleValue()) {
              ivaPagadoIdealPeriodo = ivaGanadoAcumuladoIdeal.subtract(ivaPagadoAcumuladoIdeal);
            } else {
              ivaPagadoIdealPeriodo = PagoIdeal;
            }
            if (res) {
              ivaPagadoIdealPeriodo = new BigDecimal(0);
            }
            if (PagoIdeal.subtract(ivaPagadoIdealPeriodo, presicion).doubleValue() >= (interesGanadoAcumuladoIdeal
                    .subtract(interesPagadoAcumuladoIdeal, presicion)).doubleValue()) {
              interesPagadoIdealPeriodo = interesGanadoAcumuladoIdeal.subtract(interesPagadoAcumuladoIdeal);
            } else {
              interesPagadoIdealPeriodo = PagoIdeal.subtract(ivaPagadoIdealPeriodo);
            }
            if (res) {
              interesPagadoIdealPeriodo = new BigDecimal(0);
            }
            // When nothing is left for capital, pagoAsignadoCapitalIdeal keeps the value from the
            // previous quincena, and that value is added again at line 391.
            if (PagoIdeal.doubleValue() > (ivaPagadoIdealPeriodo.add(interesPagadoIdealPeriodo)).doubleValue()) {
              pagoAsignadoCapitalIdeal =
                      PagoIdeal.subtract(ivaPagadoIdealPeriodo.add(interesPagadoIdealPeriodo, presicion), presicion);
              capitalIdeal = capitalIdeal.subtract(pagoAsignadoCapitalIdeal, presicion);
            }
          }
          // A moratorium charge accrues on overdue capital plus overdue interest at the quincenal
          // rate, but only while overdue interest has built up.
          if (interesVencidoAcumulado.doubleValue() > 0) {
            interesMoratorioSobreAbonoVencido =
                    (capitalVencidoAcumulado.subtract(capitalVencidoPagadoAcumulado, presicion))
                            .add(interesVencidoAcumulado.subtract(interesVencidoPagadoAcumulado, presicion), presicion).multiply(
                                    tasaInteresQuincenal, presicion);
          } else {
            interesMoratorioSobreAbonoVencido = new BigDecimal(0);
          }
          if (interesMoratorioSobreAbonoVencido.doubleValue() > 0) {
            ivaMoratorioSobreAbonoVencido = interesMoratorioSobreAbonoVencido.multiply(new BigDecimal(tasaIVA), presicion);
          } else {
            ivaMoratorioSobreAbonoVencido = new BigDecimal(0);
          }
          interesMoratorioAcumuladoSobreAbonoVencido =
                  interesMoratorioAcumuladoSobreAbonoVencido.add(interesMoratorioSobreAbonoVencido, presicion);
          ivaMoratorioAcumuladoSobreAbonoVencido = ivaMoratorioAcumuladoSobreAbonoVencido.add(ivaMoratorioSobreAbonoVencido, presicion);


          pagoReal = new BigDecimal(monto, presicion);

          // saldoTotalparaEdodeCuenta starts at 0 and is only set at the end of a pass. On the
          // first quincena, outside the cancellation branch, this block is skipped and the IVA and
          // interest paid for the period keep their zero start.
          if (saldoTotalparaEdodeCuenta.doubleValue() > 0) {

            // This is the IVA owed on the current, non-overdue part: accrued minus paid, less
            // overdue minus overdue paid. Payment toward it is capped at the ideal IVA paid plus
            // any excess of real over ideal IVA this quincena.
            BigDecimal ivarealmenosVencido =
                    (ivaGanadoAcumulado.subtract(ivaPagadoAcumulado, presicion)).subtract(ivaVencidoAcumulado.subtract(
                            ivaVencidoPagadoAcumulado, presicion), presicion);
            if (pagoReal.doubleValue() >= ivarealmenosVencido.doubleValue()) {
              if (ivarealmenosVencido.doubleValue() > 0) {
                if (ivarealmenosVencido.doubleValue() > (ivaPagadoIdealPeriodo.add(ivaPeriodo.subtract(ivaIdealPeriodo, presicion),
                        presicion)).doubleValue()) {

                  ivaPagadoPeriodo =
                          ivaPagadoIdealPeriodo.add(ivaPeriodo.subtract(ivaIdealPeriodo, presicion), presicion);
                } else {
                  ivaPagadoPeriodo = ivarealmenosVencido;
                }
              } else {
                ivaPagadoPeriodo = new BigDecimal(0);
              }
            } else {
              if (pagoReal.doubleValue() > (ivaPagadoIdealPeriodo.add(ivaPeriodo.subtract(ivaIdealPeriodo, presicion), presicion))
                      .doubleValue()) {
                ivaPagadoPeriodo = ivaPagadoIdealPeriodo.add(ivaPeriodo.subtract(ivaIdealPeriodo, presicion), presicion);
              } else {
                ivaPagadoPeriodo = pagoReal;
              }
            }
            if (res) {
              ivaPagadoPeriodo = new BigDecimal(0);
            }

            // This follows the same rule as the IVA above, applied to what is left of the payment
            // after IVA.
            BigDecimal interesrealmenosVencido =
                    (interesGanadoAcumulado.subtract(interesPagadoAcumulado, presicion)).subtract(interesVencidoAcumulado.subtract(
                            interesVencidoPagadoAcumulado, presicion), presicion);

            if (pagoReal.subtract(ivaPagadoPeriodo, presicion).doubleValue() >= interesrealmenosVencido.doubleValue()) {
              if (interesrealmenosVencido.doubleValue() > 0) {
                if (interesrealmenosVencido.doubleValue() > (interesPagadoIdealPeriodo.add(
                        interesGanadoPeriodo.subtract(interesGanadoIdealPeriodo, presicion), presicion)).doubleValue()) {

                  interesPagadoPeriodo =
                          interesPagadoIdealPeriodo.add(interesGanadoPeriodo.subtract(interesGanadoIdealPeriodo, presicion),
                                  presicion);
                } else {
                  interesPagadoPeriodo = interesrealmenosVencido;
                }
              } else {
                interesPagadoPeriodo = new BigDecimal(0);
              }
            } else {
              if (pagoReal.subtract(ivaPagadoPeriodo, presicion).doubleValue() > (interesPagadoIdealPeriodo.add(
                      interesGanadoPeriodo.subtract(interesGanadoIdealPeriodo, presicion), presicion)).doubleValue()) {
                interesPagadoPeriodo =
                        interesPagadoIdealPeriodo.add(interesGanadoPeriodo.subtract(interesGanadoIdealPeriodo, presicion), presicion);
              } else {
                interesPagadoPeriodo = pagoReal.subtract(ivaPagadoPeriodo, presicion);
              }
            }
            if (res) {
              interesPagadoPeriodo = new BigDecimal(0);
            }


          }

          ivaPagadoAcumuladoIdeal = ivaPagadoAcumuladoIdeal.add(ivaPagadoIdealPeriodo, presicion);
          interesPagadoAcumuladoIdeal = interesPagadoAcumuladoIdeal.add(interesPagadoIdealPeriodo, presicion);
          pagoCapitalAcumuladoIdeal = pagoCapitalAcumuladoIdeal.add(pagoAsignadoCapitalIdeal, presicion);
          if (i >= quincenasDiferimiento) {
            // Capital gets what remains after IVA and interest, up to the gap between ideal and
            // real capital paid, adjusted for overdue capital. It never takes more than the
            // outstanding capital. A negative gap assigns nothing.
            if (pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion), presicion).doubleValue() <= pagoCapitalAcumuladoIdeal
                    .subtract(pagoCapitalAcumulado, presicion).add(
                            capitalVencidoPagadoAcumulado.subtract(capitalVencidoAcumulado, presicion), presicion).doubleValue()) {
              if (pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion), presicion).doubleValue() >= capital
                      .doubleValue()) {
                pagoAsignadoCapital = capital;
              } else {
                pagoAsignadoCapital = pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion), presicion);
              }
            } else {
              if (pagoCapitalAcumuladoIdeal.subtract(pagoCapitalAcumulado, presicion).add(
                      capitalVencidoPagadoAcumulado.subtract(capitalVencidoAcumulado, presicion), presicion).doubleValue() < 0) {
                pagoAsignadoCapital = new BigDecimal(0);
              } else {
                pagoAsignadoCapital =
                        pagoCapitalAcumuladoIdeal.subtract(pagoCapitalAcumulado, presicion).add(
                                capitalVencidoPagadoAcumulado.subtract(capitalVencidoAcumulado, presicion), presicion);
              }
            }
          }
          // The remainder is spread in a fixed order: overdue IVA, overdue interest, overdue
          // capital, moratorium IVA, then moratorium interest. Each item takes the lesser of what
          // is left and what it still owes. Reordering these blocks changes which debts are
          // settled first.
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion), presicion)
                    .doubleValue() >= ivaVencidoAcumulado.subtract(ivaVencidoPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoIvaVencido = ivaVencidoAcumulado.subtract(ivaVencidoPagadoAcumulado, presicion);
            } else {
              pagoAsignadoIvaVencido =
                      pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion),
                              presicion);
            }
          } else {
            pagoAsignadoIvaVencido = new BigDecimal(0);
          }
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(
                    ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                            pagoAsignadoIvaVencido, presicion), presicion).doubleValue() >= interesVencidoAcumulado.subtract(
                    interesVencidoPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoInteresVencido =
                      interesVencidoAcumulado.subtract(interesVencidoPagadoAcumulado, presicion);
            } else {
              pagoAsignadoInteresVencido =
                      pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion)
                              .add(pagoAsignadoIvaVencido, presicion), presicion);
            }
          } else {
            pagoAsignadoInteresVencido = new BigDecimal(0);
          }
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(
                    ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                            pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido), presicion).doubleValue() >= capitalVencidoAcumulado
                    .subtract(capitalVencidoPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoCapitalVencido = capitalVencidoAcumulado.subtract(capitalVencidoPagadoAcumulado, presicion);
            } else {
              pagoAsignadoCapitalVencido =
                      pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                              pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion), presicion);
            }
          } else {
            pagoAsignadoCapitalVencido = new BigDecimal(0);
          }
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(
                    ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                            pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(pagoAsignadoCapitalVencido,
                            presicion), presicion).doubleValue() >= ivaMoratorioAcumuladoSobreAbonoVencido
                    .subtract(ivaMoratorioPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoIvaMoratorio =
                      ivaMoratorioAcumuladoSobreAbonoVencido.subtract(ivaMoratorioPagadoAcumulado, presicion);
            } else {
              pagoAsignadoIvaMoratorio =
                      pagoReal.subtract(
                              ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                                      pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(
                                      pagoAsignadoCapitalVencido, presicion), presicion);
            }
          } else {
            pagoAsignadoIvaMoratorio = new BigDecimal(0);
          }
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(
                    ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                            pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(pagoAsignadoCapitalVencido,
                            presicion).add(pagoAsignadoIvaMoratorio, presicion), presicion).doubleValue() >= interesMoratorioAcumuladoSobreAbonoVencido
                    .subtract(interesMoratorioPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoInteresMoratorio =
                      interesMoratorioAcumuladoSobreAbonoVencido.subtract(interesMoratorioPagadoAcumulado, presicion);
            } else {
              pagoAsignadoInteresMoratorio =
                      pagoReal.subtract(
                              ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                                      pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(
                                      pagoAsignadoCapitalVencido, presicion).add(pagoAsignadoIvaMoratorio, presicion), presicion);
            }
          }


          interesMoratorioPagadoAcumulado = interesMoratorioPagadoAcumulado.add(pagoAsignadoInteresMoratorio);
          ivaMoratorioPagadoAcumulado = ivaMoratorioPagadoAcumulado.add(pagoAsignadoIvaMoratorio, presicion);
          ivaVencidoPagadoAcumulado = ivaVencidoPagadoAcumulado.add(pagoAsignadoIvaVencido, presicion);
          interesVencidoPagadoAcumulado = interesVencidoPagadoAcumulado.add(pagoAsignadoInteresVencido, presicion);
          capitalVencidoPagadoAcumulado = capitalVencidoPagadoAcumulado.add(pagoAsignadoCapitalVencido, presicion);
          ivaPagadoAcumulado = ivaPagadoAcumulado.add((ivaPagadoPeriodo.add(pagoAsignadoIvaVencido, presicion)), presicion);
          interesPagadoAcumulado =
                  interesPagadoAcumulado.add((interesPagadoPeriodo.add(pagoAsignadoInteresVencido, presicion)), presicion);

          // Whatever is left after the whole order above is applied to capital as an unscheduled
          // payment.
          pagoNoEsperadoACapital =
                  pagoReal.subtract(
                          ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                                  pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(
                                  pagoAsignadoCapitalVencido, presicion).add(pagoAsignadoIvaMoratorio, presicion).add(
                                  pagoAsignadoInteresMoratorio, presicion), presicion);

          // A non-positive total is not added to pagoCapitalAcumulado, but it is still subtracted
          // from capital on the next pass.
          if (i >= quincenasDiferimiento) {
            pagoTotalAsignadoCapital = pagoAsignadoCapital.add(pagoAsignadoCapitalVencido, presicion).add(pagoNoEsperadoACapital,
                    presicion);
            if (pagoTotalAsignadoCapital.doubleValue() > 0) {
              pagoCapitalAcumulado = pagoCapitalAcumulado.add(pagoTotalAsignadoCapital, presicion);
            }
          }


          // Outstanding amounts are floored at 0 so that overpayments never show as negative debt.
          if (capitalVencidoAcumulado.subtract(capitalVencidoPagadoAcumulado, presicion).doubleValue() > 0) {
            capitalVencido = capitalVencidoAcumulado.subtract(capitalVencidoPagadoAcumulado, presicion);
          } else {
            capitalVencido = new BigDecimal(0);
          }
          if (interesVencidoAcumulado.subtract(interesVencidoPagadoAcumulado, presicion).doubleValue() > 0) {
            interesVencido = interesVencidoAcumulado.subtract(interesVencidoPagadoAcumulado, presicion);
          } else {
            interesVencido = new BigDecimal(0);
          }
          if (ivaVencidoAcumulado.subtract(ivaVencidoPagadoAcumulado, presicion).doubleValue() > 0) {
            ivaVencido = ivaVencidoAcumulado.subtract(ivaVencidoPagadoAcumulado, presicion);
          } else {
            ivaVencido = new BigDecimal(0);
          }
          if (ivaMoratorioAcumuladoSobreAbonoVencido.subtract(ivaMoratorioPagadoAcumulado, presicion).doubleValue() > 0) {
            ivaMoratorio = ivaMoratorioAcumuladoSobreAbonoVencido.subtract(ivaMoratorioPagadoAcumulado, presicion);
          } else {
            ivaMoratorio = new BigDecimal(0);
          }
          if (interesMoratorioAcumuladoSobreAbonoVencido.subtract(interesMoratorioPagadoAcumulado, presicion).doubleValue() > 0) {
            interesMoratorio = interesMoratorioAcumuladoSobreAbonoVencido.subtract(interesMoratorioPagadoAcumulado, presicion);
          } else {
            interesMoratorio = new BigDecimal(0);
          }


        }

        System.out.println("monto pagado = " + pagoReal);
        System.out.println("montoAPagar = " + PagoIdeal);
        try {
          // This compares cumulative amounts paid and expected, not the single quincena.
          // cuentaMorosidad grows on every short quincena and is never reset. The first two short
          // quincenas record charge type "C" and every later one records "D". The "> 0" test is
          // always true after the increment.
          if (montoPagado.doubleValue() < montoAPagar.doubleValue() && i >= quincenasDiferimiento) {

            if ((++cuentaMorosidad) < 3 && cuentaMorosidad > 0) {
              if (generarMoratorios && !simulado) {
                InteresMoratorio im = new InteresMoratorio();
                im.setCreditoOtorgado(ot);
                im.setInteresMoratorio("C");
                im.setAnio(quincenaPres.anio);
                im.setQuincena(quincenaPres.numQuincena);
                // A type "C" charge is capital × annual rate plus IVA on it. For example, 10000 ×
                // 0.36 = 3600, and with 0.16 IVA that becomes 4176.
                im.setMonto(
                        (capital.multiply(tasaInteres, presicion)).add(
                                (capital.multiply(tasaInteres, presicion).multiply(new BigDecimal(tasaIVA), presicion)), presicion)
                                .doubleValue());
                im.setPorcentaje(ot.getTasaIva());
                interesMoratorioDAO.save(im);
              }
            } else if (generarMoratorios && !simulado) {
              InteresMoratorio im = new InteresMoratorio();
              im.setCreditoOtorgado(ot);
              im.setInteresMoratorio("D");
              im.setAnio(quincenaPres.anio);
              im.setQuincena(quincenaPres.numQuincena);
              // The CatCete row is cached in the field for the life of this service instance, so
              // later calls and later loans reuse the first lookup. The local variable only serves
              // as the query example. If the lookup returns no rows, get(0) throws and the catch
              // below skips this charge.
              if (cete == null) {
                CatCete cete = new CatCete();
                cete.setEliminado("0");
                this.cete = (CatCete) cetesDAO.findByExample(cete).get(0);
              }
              // A type "D" charge is capital × 1.25 × porcentajeAplicar. For example, 10000 × 1.25
              // × 0.08 = 1000.
              im.setMonto(
                      capital.multiply(new BigDecimal(1.25).multiply(new BigDecimal(this.cete.getPorcentajeAplicar().doubleValue()),
                              presicion), presicion).doubleValue());
              interesMoratorioDAO.save(im);
            }
          }

        } catch (Exception e) {
          e.printStackTrace();
        }

        // The balance subtracts this quincena's capital payment without storing it in capital,
        // which only happens at the top of the next pass. It adds unpaid ordinary and moratorium
        // interest and their IVA. The next pass reads this value in the overdue checks and in the
        // guard before the real-payment allocation.
        saldoTotalparaEdodeCuenta =
                capital.subtract(pagoTotalAsignadoCapital, presicion).add(
                        interesGanadoAcumulado.subtract(interesPagadoAcumulado, presicion), presicion).add(
                        ivaGanadoAcumulado.subtract(ivaPagadoAcumulado, presicion), presicion).add(
                        interesMoratorioAcumuladoSobreAbonoVencido.subtract(interesMoratorioPagadoAcumulado, presicion), presicion).add(
                        ivaMoratorioAcumuladoSobreAbonoVencido.subtract(ivaMoratorioPagadoAcumulado, presicion), presicion);

        System.out.println("\n---------------------------------------- ");
        System.out.println("Interes Generado Ideal : " + interesGanadoIdealPeriodo);
        System.out.println("Iva Ideal Periodo : " + ivaIdealPeriodo);
        System.out.println("ivaPagadoIdealPeriodo : " + ivaPagadoIdealPeriodo);
        System.out.println("ivaPagadoAcumuladoIdeal : " + ivaPagadoAcumuladoIdeal);
        System.out.println("interesPagadoIdealPeriodo :  " + interesPagadoIdealPeriodo);
        System.out.println("Interes Pagado Acumulado Ideal : " + interesPagadoAcumuladoIdeal);
        System.out.println("pago Capital ideal del periodo : " + pagoAsignadoCapitalIdeal);
        System.out.println("Pago Capital ideal Acumulado : " + pagoCapitalAcumuladoIdeal);
        System.out.println("plazo " + ot.getPlazo().intValue() + " valor i " + i);
        System.out.println("PAGO IDEAL   " + PagoIdeal);
        System.out.println("PAGO REAL   " + pagoReal);
        System.out.println("capital " + capital);
        System.out.println("pagototalAsignadoCapital " + pagoTotalAsignadoCapital);
        System.out.println(" interesGanadoAcumulado " + interesGanadoAcumulado);
        System.out.println(" interesPagadoAcumulado " + interesPagadoAcumulado);
        System.out.println(" ivaGanadoAcumulado " + ivaGanadoAcumulado);
        System.out.println(" ivaPagadoAcumulado " + ivaPagadoAcumulado);
        System.out.println(" interesMoratorioAcumuladoSobreAbonoVencido " + interesMoratorioAcumuladoSobreAbonoVencido);
        System.out.println(" interesMoratorioPagadoAcumulado " + interesMoratorioPagadoAcumulado);
        System.out.println(" ivaMoratorioAcumuladoSobreAbonoVencido " + ivaMoratorioAcumuladoSobreAbonoVencido);
        System.out.println(" ivaMoratorioPagadoAcumulado " + ivaMoratorioPagadoAcumulado);
        System.out.println("interesGanadoPeriodo : " + interesGanadoPeriodo);
        System.out.println("interesGanadoAcumulado : " + interesGanadoAcumulado);
        System.out.println("interesPagadoAcumulado :" + interesPagadoAcumulado);
        System.out.println("interes vencido periodo " + interesVencidoPeriodo);
        System.out.println("interes vencido Acumulado " + interesVencidoAcumulado);
        System.out.println("iva periodo " + ivaPeriodo);
        System.out.println("iva Ganado Acumulado " + ivaGanadoAcumulado);
        System.out.println("iva vencido periodo " + ivaVencidoPeriodo);
        System.out.println("iva vencido Acumulado " + ivaVencidoAcumulado);
        System.out.println("capital vencido periodo " + capitalVencidoPeriodo);
        System.out.println("capital vencido Acumulado " + capitalVencidoAcumulado);
        System.out.println("pago iva del periodo" + ivaPagadoPeriodo);
        System.out.println("pago interes del periodo" + interesPagadoPeriodo);
        System.out.println("pago capital del periodo " + pagoAsignadoCapital);
        System.out.println("pagoAsignadoCapitalVencido :" + pagoAsignadoCapitalVencido);
        System.out.println("pagoTotalAsignadoCapital " + pagoTotalAsignadoCapital);
        System.out.println(" Saldo Total  Edo de Cuenta " + saldoTotalparaEdodeCuenta);

        System.out.println("\n capitalVencido " + capitalVencido);
        System.out.println("interesVencido " + interesVencido);
        System.out.println("ivaVencido " + ivaVencido);
        System.out.println("interes Moratorio " + interesMoratorio);
        System.out.println("iva Moratorio " + ivaMoratorio);
      }

    }



    // capital does not include the capital assigned in the last quincena, because that is only
    // subtracted at the top of a following pass. saldoTotalparaEdodeCuenta does include it.
    DesglosePagosVO desglosePagosVO = new DesglosePagosVO();
    desglosePagosVO.setCapital(capital.doubleValue());
    desglosePagosVO.setCapitalVencido(capitalVencido.doubleValue());
    desglosePagosVO.setInteresGanadoAcumulado(interesGanadoAcumulado.doubleValue());
    desglosePagosVO.setInteresPagadoAcumulado(interesPagadoAcumulado.doubleValue());
    desglosePagosVO.setInteresVencido(interesVencido.doubleValue());
    desglosePagosVO.setIvaGanadoAcumulado(ivaGanadoAcumulado.doubleValue());
    desglosePagosVO.setIvaPagadoAcumulado(ivaPagadoAcumulado.doubleValue());
    desglosePagosVO.setIvaVencido(ivaVencido.doubleValue());
    desglosePagosVO.setSaldoTotalparaEdodeCuenta(saldoTotalparaEdodeCuenta.doubleValue());

    return desglosePagosVO;
  }


}
